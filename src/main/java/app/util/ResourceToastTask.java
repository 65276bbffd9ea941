/*
 * A Runnable that builds a toast from a string resource, using the ToastUtils context. It stores
 * the toast in the shared toast field before showing it, so ToastUtils always holds the latest
 * one.
 */
package app.util;

import android.widget.Toast;

/**
 * Shows the string resource resId as a toast and keeps it in toastUtils.toast.
 */
public class ResourceToastTask implements Runnable {
    public final ToastUtils toastUtils;
    public final int resId;
    public final int duration;

    public ResourceToastTask(ToastUtils toastUtils, int resId, int duration) {
        this.toastUtils = toastUtils;
        this.resId = resId;
        this.duration = duration;
    }

    @Override
    public void run() {
        this.toastUtils.toast = Toast.makeText(this.toastUtils.context, this.resId, this.duration);
        this.toastUtils.toast.show();
    }
}
