/*
 * RecyclerView that answers canScrollVertically from its own scroll offset, range and extent
 * instead of the inherited check.
 */
package com.gz.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class BirdRecyclerView extends RecyclerView {
    @Override
    public boolean canScrollVertically(int direction) {
        final int offset = computeVerticalScrollOffset();
        // range is how far the content can move. For example, range 1000 with extent 800 gives
        // 200, so downward scrolling is true up to offset 198 and false from 199, one pixel before
        // the end.
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        // Content that fits exactly reports no scrolling in either direction.
        if (range == 0) return false;
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }
    }

    public BirdRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public BirdRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BirdRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
