/*
 * Loads more results when the user pulls up at the end of the list by running the search again
 * with the current keyword. pageNo is not reset, so the next page is requested.
 */
package app.search.ui;

import androidx.annotation.NonNull;

import com.gz.bird.ui.search.SearchActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

public class SearchRefreshListener extends SimpleMultiListener {
	public final SearchActivity activity;

	public SearchRefreshListener(SearchActivity searchActivity) {
		activity = searchActivity;
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		SearchActivity.startSearch(activity, SearchActivity.getKeyword(activity));
	}
}
