package app.personal.bookcase;

import android.view.View;

import com.gz.bird.model.CollectListModel;
import com.gz.bird.ui.personal.CollectionFragment;

/** Updates CollectionFragment list data. */
public class CollectionDataUpdater implements Runnable {
	public final CollectionFragment fragment;
	public final CollectListModel model;

	public CollectionDataUpdater(CollectionFragment fragment, CollectListModel model) {
		this.fragment = fragment;
		this.model = model;
	}

	/**
	 * Must run on the thread that owns the views, because it changes visibility and notifies the
	 * adapter.
	 */
	@Override
	public void run() {
		if (fragment.pageNo == 1) {
			// First page: finish refreshing and replace the list.
			fragment.refreshLayout.finishRefresh(1000);
			fragment.collectionAdapter.replaceArticles(model.getData());
		} else {
			// Later pages: finish loading more and append to the list.
			fragment.refreshLayout.finishLoadMore();
			fragment.collectionAdapter.appendArticles(model.getData());
		}
		if (fragment.collectionAdapter.getItemCount() > 0) {
			fragment.refreshLayout.setVisibility(View.VISIBLE);
			fragment.noData.setVisibility(View.GONE);
		} else {
			fragment.refreshLayout.setVisibility(View.GONE);
			fragment.noData.setVisibility(View.VISIBLE);
		}
		fragment.collectionAdapter.notifyDataSetChanged();

		// Next page to request.
		fragment.pageNo++;

		// Fewer than a full page: nothing more to load.
		if (model.getData().size() < fragment.pageSize) {
			fragment.refreshLayout.setNoMoreData(true);
		}
	}
}
