/*
 * Applies one page of search results when run. It shows the total count and the results in place
 * of the history list, replaces or appends articles depending on pageNo, then advances pageNo and
 * ends the load-more spinner.
 */
package app.search.ui;

import android.view.View;

import com.gz.bird.model.CollectListModel;
import com.gz.bird.ui.search.SearchActivity;

import app.util.StringUtil;

public   class SearchResultUpdater implements Runnable {

	public final SearchActivity activity;
	public final CollectListModel model;

	public SearchResultUpdater(SearchActivity searchActivity, CollectListModel searchResultModel) {
		activity = searchActivity;
		model = searchResultModel;
	}

	@Override
	public void run() {
		activity.clearALLRecord.setVisibility(View.GONE);
		activity.searchTips.setText(
				StringUtil.builder("").append(model.getTotalCount()).append("").toString());
		activity.refreshLayout.setVisibility(View.VISIBLE);
		activity.listView.setVisibility(View.GONE);
		// Page 1 means a new search, so the old results are replaced and any no-more-data flag
		// left from an earlier keyword is cleared.
		if (activity.pageNo == 1) {
			activity.refreshLayout.setNoMoreData(false);
			activity.searchAdapter.replaceArticles(model.getData());
		} else {
			activity.searchAdapter.appendArticles(model.getData());
		}
		activity.searchAdapter.notifyDataSetChanged();
		// Incremented after the page is applied, so the next load-more asks for the page after it;
		// for example, once page 1 arrives pageNo becomes 2.
		activity.pageNo++;
		// fewer than a full page of 20 means there is nothing more to load
		if (model.getData().size() < activity.pageSize) {
			activity.refreshLayout.setNoMoreData(true);
		}
		activity.refreshLayout.finishLoadMore();
	}
}
