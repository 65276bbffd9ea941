package app.personal.bookcase;

import com.gz.bird.ui.personal.BookCaseDetailActivity;

/**
 * Finishes the layout's refresh; runs on the main thread.
 */
public class BookCaseDetailLayoutRunnable implements Runnable {
  public final BookCaseDetailActivity activity;

  public BookCaseDetailLayoutRunnable(BookCaseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.refreshLayout.finishRefresh();
  }
}
