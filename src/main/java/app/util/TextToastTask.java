/*
 * A Runnable that builds a text toast, using the ToastUtils context. It stores the toast in the
 * shared toast field before showing it, so ToastUtils always holds the latest one.
 */
package app.util;

import android.widget.Toast;

/**
 * Shows a plain text toast with the default gravity and keeps it in toastUtils.toast.
 */
public class TextToastTask implements Runnable {
    public final ToastUtils toastUtils;
    public final String message;
    public final int duration;

    public TextToastTask(ToastUtils toastUtils, String message, int duration) {
        this.toastUtils = toastUtils;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        this.toastUtils.toast = Toast.makeText(this.toastUtils.context, this.message, this.duration);
        this.toastUtils.toast.show();
    }
}
