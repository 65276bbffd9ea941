/*
 * Routes a debounced back click on the search screen to the activity's viewOnClick, passing the
 * clicked view along so the activity can tell which control was pressed.
 */
package app.search.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.search.SearchActivity;
import com.gz.bird.ui.search.SearchActivity_ViewBinding;

public class SearchBackClickListener extends DebouncingOnClickListener {
	public final SearchActivity_ViewBinding binding;
	public final SearchActivity activity;

	public SearchBackClickListener(SearchActivity_ViewBinding binding, SearchActivity searchActivity) {
		this.binding = binding;
		activity = searchActivity;
	}

	@Override
	public void doClick(View view) {
		activity.viewOnClick(view);
	}
}
