/*
 * Ends the fragment's refresh animation and turns off further pulls. It then redraws both the
 * periodical and book lists from whatever data they hold now.
 */
package app.personal.bookcase;

import com.gz.bird.ui.personal.BookCaseBakFragment;

public class BookCaseBakRefreshRunnable implements Runnable {
  public final BookCaseBakFragment fragment;

  public BookCaseBakRefreshRunnable(BookCaseBakFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshLayout.finishRefresh();
    fragment.refreshLayout.setEnableRefresh(false);
    fragment.periodicalAdapter.notifyDataSetChanged();
    fragment.bookAdapter.notifyDataSetChanged();
  }
}
