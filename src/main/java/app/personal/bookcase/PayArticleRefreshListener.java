/*
 * Drives PayArticleFragment paging from the refresh layout. Both callbacks call the fragment's
 * static reload, so the page loaded depends on pageNo at the moment of the call.
 */
package app.personal.bookcase;

import androidx.annotation.NonNull;

import com.gz.bird.ui.personal.PayArticleFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

/**
 * onRefresh resets pageNo to 1 before reloading; onLoadMore keeps the current pageNo and continues from it.
 */
public class PayArticleRefreshListener extends SimpleMultiListener {
  public final PayArticleFragment fragment;

  public PayArticleRefreshListener(PayArticleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout layout) {
    fragment.pageNo = 1;
    PayArticleFragment.reload(fragment);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout layout) {
    // Uses the pageNo already advanced by the previous page's data handling.
    PayArticleFragment.reload(fragment);
  }
}
