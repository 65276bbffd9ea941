package app.personal.bookcase;

import com.gz.bird.ui.personal.BookCaseDetailActivity;

/**
 * Main-thread update of the detail screen: finish the refresh, turn pull-to-refresh off, then redraw the whole list.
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
