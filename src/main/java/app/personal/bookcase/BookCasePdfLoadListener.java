/*
 * Connects a refresh layout's gestures to BookCasePdfDetailActivity: a pull-to-refresh calls the
 * activity's static refreshData with the held activity.
 */
package app.personal.bookcase;

import androidx.annotation.NonNull;

import com.gz.bird.ui.personal.BookCasePdfDetailActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

public class BookCasePdfLoadListener extends SimpleMultiListener {

    /**
     * Kept for the listener's whole life, so the listener holds the activity as long as the
     * refresh layout keeps it.
     */
    public final BookCasePdfDetailActivity activity;

    public BookCasePdfLoadListener(BookCasePdfDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onRefresh triggers a reload. Calls to onLoadMore do nothing.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {}

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        BookCasePdfDetailActivity.refreshData(activity);
    }

}
