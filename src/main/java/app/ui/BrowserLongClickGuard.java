/*
 * Consumes every long press on the view it is attached to by returning true, so no default
 * long-press handling, such as a context menu, runs.
 */
package app.ui;

import android.view.View;

import com.gz.common.BrowserActivity;

public class BrowserLongClickGuard implements View.OnLongClickListener {
    public final BrowserActivity activity;

    public BrowserLongClickGuard(BrowserActivity activity) {

        this.activity=activity;
    }
    @Override
    public boolean onLongClick(View v) {
        // 消费长按事件
        return true;
    }
}
