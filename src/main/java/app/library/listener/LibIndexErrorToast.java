/*
 * Packages an error text for the library index screen as a Runnable, so showing it can be queued
 * and done later by whatever runs the task.
 */
package app.library.listener;

import com.gz.bird.ui.library.LibIndexActivity;

import app.util.ToastUtils;

public class LibIndexErrorToast implements Runnable {
    public final LibIndexActivity activity;
    public final String message;
    public LibIndexErrorToast(LibIndexActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
    @Override
    public void run() {
        // Shows the error message as a long toast.
        ToastUtils.getInstance().showLongText(message);
    }
}
