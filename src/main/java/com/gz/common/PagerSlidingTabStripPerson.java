/*
 * Tab strip that reads its pages from a ViewPager adapter and keeps two positions. currentPosition
 * is updated on every scroll callback and is used by onDraw to slide the underline.
 * selectedPosition is updated on page selection and by rebuilds, and is used by updateTabStyles to
 * colour the chosen tab. The inner PageListener drives both and then passes each callback to an
 * optional delegate set with setOnPageChangeListener. Static helpers give listener classes access
 * to the pager, the position and scrolling. Only currentPosition is saved and restored with the
 * view state.
 */
package com.gz.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ui.SavedStatePersonCreator;
import app.ui.TabStripPersonClickListener;
import app.ui.TabStripPersonLayoutListener;

/**
 * Tab strip of the personal pages: one text tab per page title of the pager's adapter, the
 * selected tab highlighted and underlined. Tapping a tab selects its page; the strip follows the
 * pager while it scrolls.
 */
public class PagerSlidingTabStripPerson extends HorizontalScrollView {

    /**
     * The selected tab's text and the underline share SELECTED_COLOR; all other tabs use
     * NORMAL_COLOR.
     */
    public static final int SELECTED_COLOR = Color.parseColor("#E8C78B");
    public static final int NORMAL_COLOR = Color.parseColor("#999999");

    public LinearLayout tabsContainer;
    public ViewPager pager;
    /**
     * Optional; it receives every pager callback after this strip has handled it, so the host can
     * react to paging without adding a second listener to the pager.
     */
    public ViewPager.OnPageChangeListener delegatePageListener;
    public final PageListener pageListener = new PageListener();

    public int tabCount;
    /**
     * The two positions can differ while the pager is mid-scroll.
     */
    public int currentPosition = 0;
    public int selectedPosition = 0;
    public float currentPositionOffset = 0f;

    public int lastScrollX = 0;
    public int scrollOffset;
    public int indicatorHeight;
    public int tabPadding;
    public int textSize;
    public Paint rectPaint;

    public PagerSlidingTabStripPerson(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripPerson(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStripPerson(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setWillNotDraw(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        // dp converts at the current density, so 52 dp is 156 px at density 3. textSize stays a
        // plain number because updateTabStyles applies it as sp.
        scrollOffset = dp(52);
        indicatorHeight = dp(2);
        tabPadding = dp(16);
        textSize = 16;

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        // The colour is set once here; rectPaint draws only the underline.
        rectPaint.setColor(SELECTED_COLOR);
    }

    public int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public static ViewPager getPager(PagerSlidingTabStripPerson strip) {
        return strip.pager;
    }

    /**
     * Updates only the field; no redraw is requested here.
     */
    public static void setCurrentPosition(PagerSlidingTabStripPerson strip, int position) {
        strip.currentPosition = position;
    }

    public static int getCurrentPosition(PagerSlidingTabStripPerson strip) {
        return strip.currentPosition;
    }

    public static void scrollToChild(PagerSlidingTabStripPerson strip, int position, int offset) {
        strip.scrollToChild(position, offset);
    }

    /**
     * Attaches the pager and builds the tabs from its adapter's page titles. May be called again
     * after the adapter's pages change, to rebuild the tabs.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing and then adding leaves exactly one registration across repeated calls.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier delegate; passing null stops the forwarding, because every callback
     * checks for null.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            // Null titles become empty tabs.
            addTextTab(i, title == null ? "" : title.toString());
        }
        // Read from the pager so that a rebuild colours the tab of the page already shown, not the
        // first tab.
        selectedPosition = pager.getCurrentItem();
        updateTabStyles();
        // Every rebuild adds another TabStripPersonLayoutListener to the view tree observer.
        getViewTreeObserver().addOnGlobalLayoutListener(new TabStripPersonLayoutListener(this));
    }

    public void addTextTab(int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(new TabStripPersonClickListener(this, position));
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // Each tab gets its own new layout params: wrap-content width and full height.
        tabsContainer.addView(tab, position, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                // The size is given in sp here, while the other dimensions are pixel values from
                // dp.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                tab.setTextColor(i == selectedPosition ? SELECTED_COLOR : NORMAL_COLOR);
            }
        }
    }

    public void scrollToChild(int position, int offset) {
        // Returns for any position at or past tabCount, so a stale position never reaches
        // getChildAt.
        if (tabCount == 0 || position >= tabCount) {
            return;
        }
        // For example, tab 1 at left 220, with offset 0 and scrollOffset 156, scrolls to 64; tab 0
        // at rest scrolls to 0.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also skips drawing when a restored or stale currentPosition is past the last tab.
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabCount) {
            return;
        }
        final int height = getHeight();
        // The underline sits under the current tab and slides towards the next one while the
        // pager scrolls.
        View currentTab = tabsContainer.getChildAt(currentPosition);
        // The line is inset by tabPadding on both sides, so it spans only the text area; a tab
        // from 100 to 260 with 48 px padding gets a line from 148 to 212.
        float lineLeft = currentTab.getLeft() + tabPadding;
        float lineRight = currentTab.getRight() - tabPadding;
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            final float nextTabLeft = nextTab.getLeft() + tabPadding;
            final float nextTabRight = nextTab.getRight() - tabPadding;
            // At offset 0.5 each end sits midway between the inset ends of the two tabs.
            lineLeft = (currentPositionOffset * nextTabLeft + (1f - currentPositionOffset) * lineLeft);
            lineRight = (currentPositionOffset * nextTabRight + (1f - currentPositionOffset) * lineRight);
        }
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
    }

    public class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // Scrolls only when the position has a tab, so getChildAt never returns null here.
            if (tabCount > position) {
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            // The redraw and the delegation still run when no tab exists for the position.
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Once the pager is idle, the strip settles on the pager's current tab with no
                // offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // This is where paging changes selectedPosition; the underline itself still follows
            // currentPosition.
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast needs the SavedState from onSaveInstanceState. Only currentPosition comes back;
        // selectedPosition is set again when notifyDataSetChanged rebuilds the tabs.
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

        public SavedState(Parcel in, ClassLoader loader) {
            // Reads in the same order that writeToParcel writes: superclass state first, then the
            // position.
            super(in, loader);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStatePersonCreator();
    }
}
