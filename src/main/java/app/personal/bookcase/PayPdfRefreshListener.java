/*
 * Forwards refresh layout gestures to PayPdfFragment. Pull-to-refresh and load-more both call the
 * fragment's static reloadPage, and they differ only in the pageNo they leave before the call.
 */
package app.personal.bookcase;

import androidx.annotation.NonNull;

import com.gz.bird.ui.personal.PayPdfFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

/**
 * onRefresh resets pageNo to 1 before reloadPage; onLoadMore keeps pageNo and loads from it.
 */
public class PayPdfRefreshListener extends SimpleMultiListener {
  /**
   * The fragment whose pageNo is written here and whose reloadPage is called.
   */
  public final PayPdfFragment fragment;

  public PayPdfRefreshListener(PayPdfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout layout) {
    fragment.pageNo = 1;
    PayPdfFragment.reloadPage(fragment);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout layout) {
    PayPdfFragment.reloadPage(fragment);
  }
}
