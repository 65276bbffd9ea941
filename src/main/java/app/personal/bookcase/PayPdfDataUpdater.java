package app.personal.bookcase;

import android.view.View;

import com.gz.bird.model.LibBookListModel;
import com.gz.bird.ui.personal.PayPdfFragment;

/** Updates PayPdfFragment list data. */
public class PayPdfDataUpdater implements Runnable {
	public final PayPdfFragment fragment;
	public final LibBookListModel model;

	public PayPdfDataUpdater(PayPdfFragment fragment, LibBookListModel model) {
		this.fragment = fragment;
		this.model = model;
	}

	@Override
	public void run() {
		// Page 1 and later pages use different calls on both the refresh layout and the adapter.
		if (fragment.pageNo == 1) {
			fragment.refreshLayout.finishRefresh(1000);
			fragment.adapter.replaceBooks(model.getData());
		} else {
			fragment.refreshLayout.finishLoadMore();
			fragment.adapter.addBooks(model.getData());
		}
		
		// Visibility follows the adapter's total count, not this page's size, so an empty later
		// page keeps earlier rows visible.
		if (fragment.adapter.getItemCount() > 0) {
			fragment.refreshLayout.setVisibility(View.VISIBLE);
			fragment.noData.setVisibility(View.GONE);
		} else {
			fragment.refreshLayout.setVisibility(View.GONE);
			fragment.noData.setVisibility(View.VISIBLE);
		}

		fragment.adapter.notifyDataSetChanged();

		// Increment the pageNo for the next call to the API.
		fragment.pageNo++;

		// Fewer items than a full page means there is nothing more to load.
		int resultCount = model.getData().size();
		// For example, 7 results against a pageSize of 20 calls setNoMoreData(true).
		if (resultCount < fragment.pageSize) {
			fragment.refreshLayout.setNoMoreData(true);
		}
	}
}
