/*
 * Posted by BookCaseFragment.onError only while a refresh is running; when the handler runs it, it
 * calls finishRefresh on the fragment's refreshLayout.
 */
package app.personal.bookcase;

/** Stops refresh animation for BookCaseFragment. */
public class BookCaseRefreshTask implements Runnable {
	public final BookCaseFragment fragment;

	public BookCaseRefreshTask(BookCaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.refreshLayout.finishRefresh();
	}
}
