/*
 * Vertical, non-reversed linear layout manager whose canScrollVertically always returns false.
 * RecyclerView therefore never scrolls the rows itself, which is how MainClassificationFragment
 * uses it.
 */
package com.gz.bird.ui.main;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MainLinearLayoutManager extends LinearLayoutManager {

        public MainLinearLayoutManager(Context context) {
            super(context, LinearLayoutManager.VERTICAL, false);
        }

    // Scrolling is left to the enclosing view.
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
