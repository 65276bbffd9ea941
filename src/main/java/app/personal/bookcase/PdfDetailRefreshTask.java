/*
 * Ends the refresh on BookCasePdfDetailActivity, then disables pull-to-refresh so another pull
 * cannot start a refresh until it is enabled again. Finally it redraws the whole list from the
 * adapter's current data.
 */
package app.personal.bookcase;

import com.gz.bird.ui.personal.BookCasePdfDetailActivity;

/** Stops refreshing, disables pull-to-refresh and redraws the list of BookCasePdfDetailActivity. */
public class PdfDetailRefreshTask implements Runnable {
	public final BookCasePdfDetailActivity activity;

	public PdfDetailRefreshTask(BookCasePdfDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.finishRefresh();
		activity.refreshLayout.setEnableRefresh(false);
		activity.adapter.notifyDataSetChanged();
	}
}
