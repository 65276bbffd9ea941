/*
 * Connects BookCaseFragment to the refresh layout. A pull calls the fragment's static refreshData
 * with the stored fragment, and the RefreshLayout passed in is not used.
 */
package app.personal.bookcase;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

/**
 * Only onRefresh reloads through refreshData; onLoadMore does nothing for this fragment.
 */
public class BookCaseRefreshListener extends SimpleMultiListener {

  public final BookCaseFragment fragment;

  public BookCaseRefreshListener(BookCaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout layout) {
    BookCaseFragment.refreshData(fragment);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout layout) {
  }
}
