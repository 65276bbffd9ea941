/*
 * Click listener tied to one tab index: tapping the tab makes the strip's pager show the page at
 * that stored index.
 */
package app.ui;

import android.view.View;

import com.gz.common.PagerSlidingTabStrip;

public class TabClickListener implements View.OnClickListener {
    public final int index;
    public final PagerSlidingTabStrip strip;
    public TabClickListener(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.index = position;
    }

    @Override
    public void onClick(View v) {
        PagerSlidingTabStrip.getPager(strip).setCurrentItem(index);
    }
}
