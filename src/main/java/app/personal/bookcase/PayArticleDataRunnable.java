/*
 * Applies one loaded page of paid articles to the fragment on the UI thread. It shows the count,
 * then replaces or appends the list depending on pageNo. It switches between the list and the
 * empty view, then advances pageNo and marks the end when the page is short.
 */
package app.personal.bookcase;

import android.view.View;

import com.gz.bird.model.PayArticleModel;
import com.gz.bird.ui.personal.PayArticleFragment;

public class PayArticleDataRunnable implements Runnable {
  public final PayArticleFragment fragment;

  public final PayArticleModel model;

  public PayArticleDataRunnable(PayArticleFragment fragment, PayArticleModel model) {
    this.fragment = fragment;
    this.model = model;
  }

  @Override
  public void run() {
    fragment.exchange_num.setText(model.getPayOneCount() + "次");
    // Page 1 means a refresh: the animation ends after 1000 ms and the list is replaced. Later
    // pages finish load-more and append instead.
    if (fragment.pageNo == 1) {
      fragment.refreshLayout.finishRefresh(1000);
      fragment.adapter.replaceArticles(model.getData());
    } else {
      fragment.refreshLayout.finishLoadMore();
      fragment.adapter.appendArticles(model.getData());
    }

    if (fragment.adapter.getItemCount() > 0) {
      fragment.refreshLayout.setVisibility(View.VISIBLE);
      fragment.noData.setVisibility(View.GONE);
    } else {
      fragment.refreshLayout.setVisibility(View.GONE);
      fragment.noData.setVisibility(View.VISIBLE);
    }
    fragment.adapter.notifyDataSetChanged();
    // The next load-more requests the following page.
    fragment.pageNo = fragment.pageNo + 1;
    int size = model.getData().size();
    // A short page counts as the last: with pageSize 20, 7 items triggers setNoMoreData(true).
    if (size < fragment.pageSize) {
      fragment.refreshLayout.setNoMoreData(true);
    }
  }
}
