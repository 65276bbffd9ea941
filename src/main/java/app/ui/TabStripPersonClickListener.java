/*
 * Click listener tied to one tab index: tapping the tab makes the PagerSlidingTabStripPerson's
 * pager show the page at that stored index.
 */
package app.ui;

import android.view.View;

import com.gz.common.PagerSlidingTabStripPerson;

public class TabStripPersonClickListener implements View.OnClickListener {
    public final int index;
    public final PagerSlidingTabStripPerson person;
    public TabStripPersonClickListener(PagerSlidingTabStripPerson person, int position) {
        this.person = person;
        this.index = position;
    }

    @Override
    public void onClick(View v) {
        PagerSlidingTabStripPerson.getPager(person).setCurrentItem(index);
    }
}
