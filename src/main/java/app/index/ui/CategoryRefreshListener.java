/*
 * Drives CategoryActivity's paging from the refresh layout: pull-to-refresh resets pageNo to 1
 * before reloading, and load-more reloads with the current pageNo. CategoryUpdater advances that
 * number after each full page.
 */
package app.index.ui;

import androidx.annotation.NonNull;

import com.gz.bird.ui.main.CategoryActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

public class CategoryRefreshListener extends SimpleMultiListener {
    public final CategoryActivity activity;

    public CategoryRefreshListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.pageNo = 1;
        CategoryActivity.refreshData(activity);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        CategoryActivity.refreshData(activity);
    }
}
