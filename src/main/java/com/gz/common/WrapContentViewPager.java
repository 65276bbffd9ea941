/*
 * A ViewPager whose height follows its tallest attached page. It measures once normally, so that
 * pages are attached. It then re-measures every child with an unbounded height and keeps the
 * maximum. Finally it measures again with that maximum as an exact height.
 */
package com.gz.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager as tall as its tallest page, for a pager inside a scrolling list: each page shows
 * all of its rows and the list scrolls them.
 */
public class WrapContentViewPager extends ViewPager {

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the first pass adds the pages
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            // UNSPECIFIED lets each page report its natural height. For example, pages of 300 and
            // 520 px give 520. Only pages currently attached as children count.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, page.getMeasuredHeight());
        }
        // With no children the height stays 0, so an empty pager measures to zero height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
