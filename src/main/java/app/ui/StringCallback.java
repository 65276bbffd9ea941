/*
 * Single-method callback that receives one String, so a lambda or method reference can implement
 * it.
 */
package app.ui;

public interface StringCallback {
    void accept(String str);
}
