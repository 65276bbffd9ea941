/*
 * Lazily created singleton that shows toasts on the main thread. Each show method checks its
 * input, wraps it in a Runnable task and posts it to a Handler on the main looper, so callers may
 * use it from any thread. setContext must run before any posted task runs, because the tasks build
 * views from the stored context.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    
    /**
     * volatile, so double-checked locking in getInstance publishes a fully constructed instance.
     */
    public static volatile ToastUtils instance;
    public Context context;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Toast toast = null;
    
    public void showLongText(String text) {
        showText(text, Toast.LENGTH_LONG);
    }
    
    public void setContext(Context context) {
        this.context = context;
    }
    
    public void showText(String text, int duration) {
        // Null or empty text is dropped without posting anything.
        if (!TextUtils.isEmpty(text)) {
            this.handler.post(new TextToastTask(this, text, duration));
        }
    }
    
    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                // Rechecked inside the lock, so two threads that both pass the first check still
                // create only one instance.
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }
    
    public void showResource(int resId) {
        // Resource toasts default to the short duration.
        showResourceWithDuration(resId, Toast.LENGTH_SHORT);
    }
    
    public void showResourceWithDuration(int resId, int duration) {
        this.handler.post(new ResourceToastTask(this, resId, duration));
    }
    
    public void showCenteredText(String text, int duration) {
        // Centered with zero x and y offsets.
        showToastAt(text, duration, Gravity.CENTER, 0, 0);
    }
    
    public void showShortText(String text) {
        showCenteredText(text, Toast.LENGTH_SHORT);
    }
    
    public void showToastAt(String text, int duration, int gravity, int xOffset, int yOffset) {
        if (!TextUtils.isEmpty(text)) {
            this.handler.post(new ToastTask(this, gravity, xOffset, yOffset, text, duration));
        }
    }
}
