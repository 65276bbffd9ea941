package app.personal.bookcase;

import com.gz.bird.ui.personal.BookCasePdfDetailActivity;

/** Stops refresh animation for BookCasePdfDetailActivity. */
public class PdfDetailStopRefreshTask implements Runnable {
	public final BookCasePdfDetailActivity activity;

	public PdfDetailStopRefreshTask(BookCasePdfDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Unlike PdfDetailRefreshTask, this leaves the adapter and the pull-to-refresh setting untouched.
	 */
	@Override
	public void run() {
		activity.refreshLayout.finishRefresh();
	}
}
