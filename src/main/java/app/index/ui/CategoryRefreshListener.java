package app.index.ui;

import androidx.annotation.NonNull;

import com.gz.bird.ui.main.CategoryActivity;

import d.i.a.b.d.a.f_2;
import d.i.a.b.d.e.b_2;

/**
 * Refresh listener for the category screen. One callback restarts from page 1; the other loads the
 * current pageNo.
 */
public class CategoryRefreshListener extends b_2 {
    public final CategoryActivity activity;

    public CategoryRefreshListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull f_2 refreshLayout) {
        // Reset before refreshData so the request asks for the first page.
        activity.pageNo = 1;
        CategoryActivity.refreshData(activity);
    }

    @Override
    public void b(@NonNull f_2 refreshLayout) {
        CategoryActivity.refreshData(activity);
    }
}
