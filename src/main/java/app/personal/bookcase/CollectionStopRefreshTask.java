/*
 * When run, calls finishRefresh on CollectionFragment's refreshLayout only; unlike
 * CollectionDataUpdater, it leaves the list, pageNo and the no-more-data flag as they are.
 */
package app.personal.bookcase;

import com.gz.bird.ui.personal.CollectionFragment;

/** Stops refresh animation for CollectionFragment. */
public class CollectionStopRefreshTask implements Runnable {
	public final CollectionFragment fragment;

	public CollectionStopRefreshTask(CollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.refreshLayout.finishRefresh();
	}
}
