package app.personal.bookcase;

import com.gz.bird.ui.personal.BookCaseDetailActivity;

/**
 * Calls j() on the layout; runs on the main thread.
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
