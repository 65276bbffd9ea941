/*
 * Scrollable strip of TextView tabs driven by a ViewPager. setViewPager registers the inner
 * PageListener and rebuilds the tabs. The listener's scroll callbacks then update currentPosition
 * and currentPositionOffset, move the strip and trigger onDraw. Each page selection restyles the
 * tabs so the selected page's tab stands out, and onDraw also draws vertical dividers between
 * tabs. Sizes start as dp or sp numbers in the field initialisers and are converted to pixels once
 * in the constructor. The static helpers let the listener classes read the pager and position and
 * scroll the strip.
 */
package com.gz.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ui.SavedStateLibCreator;
import app.ui.TabStripLibClickListener;
import app.ui.TabStripLibLayoutListener;

/**
 * Tab strip for the library index pager: one text tab per page title, an indicator line that
 * follows the pager's scroll, and the selected tab kept in view.
 */
public class PagerSlidingTabStripLib extends HorizontalScrollView {

    private final LinearLayout.LayoutParams defaultTabLayoutParams;
    private final PageListener pageListener = new PageListener();
    private final LinearLayout tabsContainer;
    private ViewPager pager;

    private int tabCount;
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;

    private final Paint rectPaint;
    private final Paint dividerPaint;

    private int indicatorColor = 0xFF3F7FD9;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;

    /**
     * These start as dp numbers (tabTextSize in sp), and the constructor overwrites each with its
     * pixel size; for example, scrollOffset 52 becomes 156 at a density of 3.
     */
    private int scrollOffset = 52;
    private int indicatorHeight = 3;
    private int underlineHeight = 1;
    private int dividerPadding = 12;
    private int tabPadding = 24;
    private int dividerWidth = 1;
    private int tabTextSize = 15;
    private int tabTextColor = 0xFF666666;
    private int lastScrollX = 0;

    public static ViewPager getPager(PagerSlidingTabStripLib strip) {
        return strip.pager;
    }

    /**
     * Changes only the field; nothing here asks for a redraw.
     */
    public static void setCurrentPosition(PagerSlidingTabStripLib strip, int position) {
        strip.currentPosition = position;
    }

    public static int getCurrentPosition(PagerSlidingTabStripLib strip) {
        return strip.currentPosition;
    }

    public static void scrollToChild(PagerSlidingTabStripLib strip, int position, int offset) {
        strip.scrollToChild(position, offset);
    }

    public PagerSlidingTabStripLib(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripLib(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStripLib(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Fill viewport stretches the tab container to at least the strip's width, which the
        // underline spans. Drawing is turned on because the indicator, underline and dividers are
        // painted in onDraw.
        setFillViewport(true);
        setWillNotDraw(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight, dm);
        dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPadding, dm);
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPadding, dm);
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, dm);
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tabTextSize, dm);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        // The stroke width sets the thickness of the divider lines drawn with drawLine.
        dividerPaint.setStrokeWidth(dividerWidth);

        defaultTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;

        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        // Removing and then adding keeps a single registration even when setViewPager is called
        // again.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);

        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();

        tabCount = pager.getAdapter().getCount();

        for (int i = 0; i < tabCount; i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            // A null title becomes an empty tab instead of the text "null".
            addTextTab(i, title == null ? "" : title.toString());
        }

        // Styles are applied after all tabs exist, because the selected tab is looked up by its
        // index.
        updateTabStyles();

        // Each rebuild registers another TabStripLibLayoutListener on the view tree observer.
        getViewTreeObserver().addOnGlobalLayoutListener(new TabStripLibLayoutListener(this));
    }

    private void addTextTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();

        tab.setFocusable(true);
        // The listener gets the tab's index when the tab is created, and a rebuild makes new
        // listeners, so the indexes stay in step with the pages.
        tab.setOnClickListener(new TabStripLibClickListener(this, position));
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tabsContainer.addView(tab, position, defaultTabLayoutParams);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                // The selected page's tab is bold and in the indicator colour.
                boolean selected = pager != null && i == pager.getCurrentItem();
                tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
                tab.setTextColor(selected ? indicatorColor : tabTextColor);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0) {
            return;
        }

        // For example, tab 2 at left 300, with offset 40 and scrollOffset 156, scrolls to 184; tab
        // 0 with offset 0 scrolls exactly to its left edge.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;

        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }

        // lastScrollX skips calls that would scroll to where the strip already is.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skipped in the layout editor and while there are no tabs, where getChildAt would return
        // null.
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        final int height = getHeight();

        // draw indicator line
        rectPaint.setColor(indicatorColor);

        // default: line below current tab
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();

        // if there is an offset, start interpolating left and right coordinates between current and next tab
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            final float nextTabLeft = nextTab.getLeft();
            final float nextTabRight = nextTab.getRight();

            // At offset 0.5 the line runs from halfway between the two tabs' left edges to halfway
            // between their right edges.
            lineLeft = (currentPositionOffset * nextTabLeft + (1f - currentPositionOffset) * lineLeft);
            lineRight = (currentPositionOffset * nextTabRight + (1f - currentPositionOffset) * lineRight);
        }

        // The indicator is drawn before the underline, so where they overlap at the bottom the
        // underline is painted on top.
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

        // draw underline
        rectPaint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        // draw divider
        dividerPaint.setColor(dividerColor);
        // One divider sits at the right edge of every tab except the last, inset by dividerPadding
        // at the top and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;

            // The offset is the page fraction of the current tab's width, so the strip moves in
            // step with the pager.
            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));

            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once the pager is idle, the strip lines up on the selected tab with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Restyling on selection moves the bold text and the indicator colour to the new tab.
            updateTabStyles();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState built by onSaveInstanceState; any other Parcelable fails the
        // cast.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.currentPosition;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPosition = currentPosition;
        return savedState;
    }

    public static class SavedState extends BaseSavedState {
        public int currentPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads in the same order that writeToParcel writes: superclass state first, then the
         * position.
         */
        public SavedState(Parcel in, ClassLoader loader) {
            super(in);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateLibCreator();
    }
}
