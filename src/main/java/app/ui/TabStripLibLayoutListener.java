/*
 * One-shot layout listener for PagerSlidingTabStripLib. After a layout pass it copies the pager's
 * current item into the strip's current position, then scrolls the strip to that tab with offset
 * 0.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.gz.common.PagerSlidingTabStripLib;

public class TabStripLibLayoutListener  implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PagerSlidingTabStripLib lib;
    public TabStripLibLayoutListener(PagerSlidingTabStripLib lib) {
        this.lib = lib;
    }
    @Override
    @SuppressLint("NewApi")
    public void onGlobalLayout() {
        // Unregisters first, so later layout passes do not scroll again; this call needs API 16,
        // which the lint suppression covers.
        lib.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        PagerSlidingTabStripLib.setCurrentPosition(lib, PagerSlidingTabStripLib.getPager(lib).getCurrentItem());
        PagerSlidingTabStripLib.scrollToChild(lib, PagerSlidingTabStripLib.getCurrentPosition(lib),0);
    }
}
