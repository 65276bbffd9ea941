/*
 * Connects the detail activity to the refresh layout. A pull calls the activity's static
 * refreshData with the stored activity; the RefreshLayout argument is ignored.
 */
package app.personal.bookcase;

import androidx.annotation.NonNull;

import com.gz.bird.ui.personal.BookCaseDetailActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

/**
 * Only onRefresh reloads the detail screen through refreshData; onLoadMore is empty and does nothing.
 */
public class BookCaseDetailRefreshListener extends SimpleMultiListener {
  /**
   * The activity to reload, fixed when the listener is built.
   */
  public final BookCaseDetailActivity activity;

  public BookCaseDetailRefreshListener(BookCaseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout layout) {
    BookCaseDetailActivity.refreshData(activity);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout layout) {
  }
}
