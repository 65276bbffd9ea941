package app.personal.bookcase;

import com.gz.bird.ui.personal.BookCaseDetailActivity;

/**
 * Main-thread update of the detail screen: j(), then h(false), then a full redraw of the list.
 */
public class BookCaseDetailRefreshRunnable implements Runnable {
  public final BookCaseDetailActivity activity;

  public BookCaseDetailRefreshRunnable(BookCaseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.refreshLayout.finishRefresh();
    activity.refreshLayout.setEnableRefresh(false);
    activity.adapter.notifyDataSetChanged();
  }
}
