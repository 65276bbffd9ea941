package app.search.ui;

import androidx.annotation.NonNull;

import com.gz.bird.ui.search.SearchActivity;

import refresh.layout.RefreshLayout;
import refresh.listener.SimpleRefreshListener;

public class SearchRefreshListener extends SimpleRefreshListener {
	public final SearchActivity activity;

	public SearchRefreshListener(SearchActivity searchActivity) {
		activity = searchActivity;
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		SearchActivity.startSearch(activity, SearchActivity.getKeyword(activity));
	}
}
