package app.personal.bookcase;

import com.gz.bird.ui.personal.BookCaseBakFragment;

/**
 * Finishes the layout's refresh; runs on the main thread.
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
