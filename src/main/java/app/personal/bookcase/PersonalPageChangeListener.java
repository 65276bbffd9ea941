/*
 * Keeps the personal screen's bookcase controls in step with the selected tab; scrolling and
 * scroll state changes are ignored, and only a finished page selection changes visibility.
 */
package app.personal.bookcase;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gz.bird.ui.personal.PersonalActivity;

/**
 * Page listener of the personal tabs. The select, select-all and download controls act on the
 * bookcase, so they show only while the bookcase (the first tab) is selected.
 */
public class PersonalPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PersonalActivity activity;

    public PersonalPageChangeListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // GONE rather than INVISIBLE, so on tab 1 or later the controls also give up their space
        // in the layout.
        activity.view.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
