/*
 * Finishes the fragment's refresh animation, turns pull-to-refresh off, and redraws the whole book
 * case list.
 */
package app.personal.bookcase;

public class BookCaseRefreshRunnable implements Runnable {
  public final BookCaseFragment fragment;

  public BookCaseRefreshRunnable(BookCaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshLayout.finishRefresh();
    fragment.refreshLayout.setEnableRefresh(false);
    fragment.adapter.notifyDataSetChanged();
  }
}
