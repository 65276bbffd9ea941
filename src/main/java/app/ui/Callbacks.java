/*
 * Holds a single-method interface that adapters call with the position of a tapped item.
 */
package app.ui;

/**
 * Small callback interfaces handed to adapters.
 */
public class Callbacks {

    /**
     * Reports the position of a clicked item.
     */
    public interface IntCallback {
        void accept(int position);
    }
}
