/*
 * When run, calls finishRefresh on PayPdfFragment's refreshLayout; it does not touch the
 * fragment's adapter, pageNo or no-more-data flag.
 */
package app.personal.bookcase;

import com.gz.bird.ui.personal.PayPdfFragment;

/** Stops refresh animation for PayPdfFragment. */
public class PayPdfRefreshTask implements Runnable {
	public final PayPdfFragment fragment;

	public PayPdfRefreshTask(PayPdfFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.refreshLayout.finishRefresh();
	}
}
