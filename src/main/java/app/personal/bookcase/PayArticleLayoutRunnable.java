package app.personal.bookcase;

import com.gz.bird.ui.personal.PayArticleFragment;

/**
 * Calls j() on the layout; runs on the main thread.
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
