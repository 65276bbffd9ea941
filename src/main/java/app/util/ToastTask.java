/*
 * Posted by ToastUtils to the main looper, it builds and shows a custom toast. It inflates the
 * toast_custom layout and applies gravity, offsets, text and duration. The new toast is stored in
 * the shared ToastUtils instance, and it uses that instance's context.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.gz.bird.R;

public class ToastTask implements Runnable {
    public final ToastUtils toastUtils;
    public final String message;
    public final int duration;
    public final int gravity;
    public final int xOffset;
    public final int yOffset;
    
    public ToastTask(ToastUtils toastUtils, int gravity, int xOffset, int yOffset, String message, int duration) {
        this.toastUtils = toastUtils;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.message = message;
        this.duration = duration;
    }
    
    @Override
    public void run() {
        // Each run replaces the shared toast field with a new Toast; the earlier one is not
        // cancelled here.
        this.toastUtils.toast = new Toast(this.toastUtils.context);
        // Inflated with a null parent, so no parent layout params apply to the root view.
        View view = LayoutInflater.from(this.toastUtils.context).inflate(R.layout.toast_custom, null);
        this.toastUtils.toast.setView(view);
        this.toastUtils.toast.setGravity(this.gravity, this.xOffset, this.yOffset);
        this.toastUtils.toast.setText(this.message);
        this.toastUtils.toast.setDuration(this.duration);
        this.toastUtils.toast.show();
    }
}
