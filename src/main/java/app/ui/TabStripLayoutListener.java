/*
 * One-shot layout listener for PagerSlidingTabStrip. After a layout pass it copies the pager's
 * current item into the strip's current position, then scrolls the strip to that tab with offset
 * 0.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.gz.common.PagerSlidingTabStrip;

public class TabStripLayoutListener  implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PagerSlidingTabStrip strip;
    public TabStripLayoutListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }
    @Override
    @SuppressLint("NewApi")
    public void onGlobalLayout() {
        // Unregisters first, so later layout passes do not scroll again; this call needs API 16,
        // which the lint suppression covers.
        strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        PagerSlidingTabStrip.setCurrentPosition(strip, PagerSlidingTabStrip.getPager(strip).getCurrentItem());
        PagerSlidingTabStrip.scrollToChild(strip, PagerSlidingTabStrip.getCurrentPosition(strip),0);
    }
}
