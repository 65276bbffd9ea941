package app.personal.bookcase;

import androidx.annotation.NonNull;

import com.gz.bird.ui.personal.BookCaseBakFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

/**
 * Hooks BookCaseBakFragment into the refresh layout callbacks; onLoadMore does nothing, so only onRefresh reloads
 * data.
 */
public class BookCaseBakRefreshListener extends SimpleMultiListener {
  public final BookCaseBakFragment fragment;

  public BookCaseBakRefreshListener(BookCaseBakFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout layout) {
    BookCaseBakFragment.refreshData(fragment);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout layout) {
  }
}
