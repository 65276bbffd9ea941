package app.personal.bookcase;

import com.gz.bird.ui.personal.BookCaseBakFragment;

/**
 * Calls j() on the layout; runs on the main thread.
 */
public class BookCaseBakLayoutRunnable implements Runnable {
  public final BookCaseBakFragment fragment;

  public BookCaseBakLayoutRunnable(BookCaseBakFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshLayout.finishRefresh();
  }
}
