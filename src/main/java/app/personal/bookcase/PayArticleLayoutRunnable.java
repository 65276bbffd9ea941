package app.personal.bookcase;

import com.gz.bird.ui.personal.PayArticleFragment;

/**
 * Finishes the layout's refresh; runs on the main thread.
 */
public class PayArticleLayoutRunnable implements Runnable {
  public final PayArticleFragment fragment;

  public PayArticleLayoutRunnable(PayArticleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshLayout.finishRefresh();
  }
}
