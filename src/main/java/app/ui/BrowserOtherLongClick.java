/*
 * Long-click listener for BrowserOtherActivity views that returns true for every long press, so
 * Android treats the press as consumed and runs no default long-press handling.
 */
package app.ui;

import android.view.View;

import com.gz.common.BrowserOtherActivity;

public class BrowserOtherLongClick  implements View.OnLongClickListener{
    public final BrowserOtherActivity activity;
    public BrowserOtherLongClick(BrowserOtherActivity activity) {this.activity = activity;}
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
