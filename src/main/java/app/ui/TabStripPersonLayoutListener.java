/*
 * One-shot layout listener for PagerSlidingTabStripPerson. After a layout pass it copies the
 * pager's current item into the strip's current position, then scrolls the strip to that tab with
 * offset 0.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.gz.common.PagerSlidingTabStripPerson;

public class TabStripPersonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PagerSlidingTabStripPerson person;
    public TabStripPersonLayoutListener(PagerSlidingTabStripPerson person) {
        this.person = person;
    }
    @Override
    @SuppressLint("NewApi")
    public void onGlobalLayout() {
        // Unregisters first, so later layout passes do not scroll again; this call needs API 16,
        // which the lint suppression covers, and layouts that follow do nothing here.
        person.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        PagerSlidingTabStripPerson.setCurrentPosition(person, PagerSlidingTabStripPerson.getPager(person).getCurrentItem());
        PagerSlidingTabStripPerson.scrollToChild(person, PagerSlidingTabStripPerson.getCurrentPosition(person),0);
    }
}
