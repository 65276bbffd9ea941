/*
 * Horizontal scroll view that holds one LinearLayout of TextView tabs. setViewPager attaches the
 * pager, and notifyDataSetChanged then builds the tabs from the pager's adapter. The inner
 * PageListener copies the pager's position and fraction into currentPosition and
 * currentPositionOffset, scrolls the strip and invalidates it. onDraw reads those two fields to
 * place the indicator. The static accessors let helper listener classes read the pager and
 * position and scroll the strip. Only currentPosition is kept when view state is saved and
 * restored.
 */
package com.gz.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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

import com.gz.bird.model.ClassificationModel;

import app.ui.SavedStateCreator;
import app.ui.TabClickListener;
import app.ui.TabStripLayoutListener;
import app.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip over a ViewPager (after astuetz PagerSlidingTabStrip): one text tab per page title of
 * the pager's adapter, an indicator line under the current tab that follows the paging, and a
 * thin underline across the whole strip. Tapping a tab selects its page.
 * The indicator takes the catalog colour (tcolor) of the tab it is under, when one is set.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * One instance is shared by every tab: wrap-content width and the strip's full height.
     */
    public LinearLayout.LayoutParams defaultTabLayoutParams;

    public final PageListener pageListener = new PageListener();

    public LinearLayout tabsContainer;
    public ViewPager pager;

    public int tabCount;

    /**
     * Page index at the left of the current scroll, and the fraction toward the next page, both as
     * reported by onPageScrolled.
     */
    public int currentPosition = 0;
    public float currentPositionOffset = 0f;

    public Paint rectPaint;

    public int indicatorColor = 0xFF666666;
    public int underlineColor = 0x1A000000;

    /**
     * These are pixel sizes, converted from dp and sp in the constructor. scrollOffset is how far
     * left of a tab the strip stops when it scrolls to any tab other than the first one at rest.
     */
    public int scrollOffset;
    public int indicatorHeight;
    public int underlineHeight;
    public int tabPadding;

    public int tabTextSize;
    public int tabTextColor = 0xFF666666;

    /**
     * The last x passed to scrollTo, so repeated scrolls to the same spot are skipped.
     */
    public int lastScrollX = 0;

    public List<ClassificationModel> classificationModelList = new ArrayList<>();

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Fill viewport stretches the tab container to at least the strip's width, which the
        // underline spans. ViewGroups skip onDraw by default, and the indicator and underline are
        // painted there.
        setFillViewport(true);
        setWillNotDraw(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, dm);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);

        defaultTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;

        // The adapter is needed at once, because notifyDataSetChanged reads its count and titles.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        // Removing the listener first means a repeated setViewPager never registers it twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);

        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager adapter's page titles.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();

        tabCount = pager.getAdapter().getCount();

        for (int i = 0; i < tabCount; i++) {
            // String.valueOf turns a null title into the text "null".
            addTextTab(i, String.valueOf(pager.getAdapter().getPageTitle(i)));
        }

        updateTabStyles();

        // Every call registers a new TabStripLayoutListener on the view tree observer.
        getViewTreeObserver().addOnGlobalLayoutListener(new TabStripLayoutListener(this));
    }

    public void addTextTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();

        tab.setFocusable(true);
        tab.setOnClickListener(new TabClickListener(this, position));
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // Each tab is inserted at its own index, so after removeAllViews the child order matches
        // the page order.
        tabsContainer.addView(tab, position, defaultTabLayoutParams);
    }

    public void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                tab.setTextColor(tabTextColor);
            }
        }
    }

    /**
     * Resolves the colour resource and restyles every existing tab; tabs built later also get it
     * through updateTabStyles.
     */
    public void setTextColorResource(int resId) {
        this.tabTextColor = getResources().getColor(resId);
        updateTabStyles();
    }

    /**
     * The catalogs behind the tabs, in page order; their tcolor colours the indicator.
     */
    public void setClassificationModelList(List<ClassificationModel> classificationModelList) {
        // Only a redraw is needed, because only onDraw reads the list, through indicatorColorAt.
        this.classificationModelList = classificationModelList;
        invalidate();
    }

    /**
     * Indicator colour for a tab: its catalog's tcolor ("#RRGGBB"), else the default.
     */
    public int indicatorColorAt(int position) {
        // Falls back to indicatorColor for a null list, an index outside the list, or an empty
        // tcolor; for example, with two catalogs, position 2 gets the default. A non-empty value
        // that Color.parseColor cannot read makes it throw IllegalArgumentException.
        if (classificationModelList != null && position >= 0 && position < classificationModelList.size()
                && AndroidUtil.isNotEmptyString(classificationModelList.get(position).getTcolor())) {
            return Color.parseColor(classificationModelList.get(position).getTcolor());
        }
        return indicatorColor;
    }

    public void scrollToChild(int position, int offset) {
        if (tabCount == 0) {
            return;
        }

        // The target is the tab's left edge plus the offset, minus the margin. For example, tab 3
        // at left 400, with offset 30 and scrollOffset 156, gives 400 + 30 - 156 = 274. Tab 0 at
        // rest gets no margin, so the strip lines up on its left edge.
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

        // Nothing is drawn in the layout editor or before tabs exist, and this also keeps
        // getChildAt from returning null below.
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        final int height = getHeight();

        // default: line below current tab
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();

        // if there is an offset, start interpolating left and right coordinates between current and next tab
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            final float nextTabLeft = nextTab.getLeft();
            final float nextTabRight = nextTab.getRight();

            // Linear blend between the two tabs: with offset 0.25, current left 0 and next left
            // 200, lineLeft = 0.25 * 200 + 0.75 * 0 = 50.
            lineLeft = (currentPositionOffset * nextTabLeft + (1f - currentPositionOffset) * lineLeft);
            lineRight = (currentPositionOffset * nextTabRight + (1f - currentPositionOffset) * lineRight);
        }

        // draw underline
        rectPaint.setColor(underlineColor);
        // The underline is drawn first so that the indicator paints over it.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        // draw indicator line
        rectPaint.setColor(indicatorColorAt(currentPositionOffset > 0.5f ? currentPosition + 1 : currentPosition));
        // The colour set just above switches to the next tab's catalog once the scroll passes
        // halfway; for example, offset 0.6 from page 1 uses catalog 2.
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
    }

    public class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;

            // The offset is the page fraction times the current tab's width, so the strip moves
            // part of a tab as the pager moves part of a page.
            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));

            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling settles, the strip snaps to the selected tab with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
        }
    }

    public static ViewPager getPager(PagerSlidingTabStrip strip) {
        return strip.pager;
    }

    public static int getCurrentPosition(PagerSlidingTabStrip strip) {
        return strip.currentPosition;
    }

    /**
     * Also redraws so that the indicator moves to the new tab, and returns the position it was
     * given.
     */
    public static int setCurrentPosition(PagerSlidingTabStrip strip, int position) {
        strip.currentPosition = position;
        strip.invalidate();
        return position;
    }

    public static void scrollToChild(PagerSlidingTabStrip strip, int position, int offset) {
        strip.scrollToChild(position, offset);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state must be the SavedState built by onSaveInstanceState, or the cast fails.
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
         * Read back by {@link SavedStateCreator}; only an int is stored, so no class loader is
         * needed to read it.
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

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    }
}
