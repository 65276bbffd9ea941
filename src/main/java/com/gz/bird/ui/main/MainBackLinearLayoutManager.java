/*
 * Vertical, non-reversed linear layout manager whose vertical-scroll check always returns true.
 */
package com.gz.bird.ui.main;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MainBackLinearLayoutManager extends LinearLayoutManager {
    public MainBackLinearLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
