/*
 * Click listener tied to one tab index: tapping the tab makes the PagerSlidingTabStripLib's pager
 * show the page at that stored index.
 */
package app.ui;

import android.view.View;

import com.gz.common.PagerSlidingTabStripLib;

public class TabStripLibClickListener implements View.OnClickListener {
    public final int index;
    public final PagerSlidingTabStripLib lib;
    public TabStripLibClickListener(PagerSlidingTabStripLib lib, int position) {
        this.lib = lib;
        this.index = position;
    }

    @Override
    public void onClick(View v) {
        PagerSlidingTabStripLib.getPager(lib).setCurrentItem(index);
    }
}
