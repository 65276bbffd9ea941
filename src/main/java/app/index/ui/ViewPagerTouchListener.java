/*
 * Touch listener on the classification pager that records in the "viewpage" preference whether the
 * pager is being swiped. On a page past the first it writes false while a finger moves and true
 * 200 ms after lift; on the first page it writes true at once. Returning false leaves the event to
 * the pager.
 */
package app.index.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.util.SpUtils;

public class ViewPagerTouchListener implements View.OnTouchListener {
    public final ArticleAdapter adapter;
    public final ArticleAdapter.ClassificationViewHolder holder;

    public ViewPagerTouchListener(ArticleAdapter adapter, ArticleAdapter.ClassificationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (holder.pager.getCurrentItem() > 0) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // new Handler() binds to the looper of the thread delivering the touch, so the
                // delayed write runs on that same thread.
                new Handler().postDelayed(() -> SpUtils.put("viewpage", true), 200);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                SpUtils.put("viewpage", false);
            }
        } else {
            SpUtils.put("viewpage", true);
        }
        return false;
    }
}
