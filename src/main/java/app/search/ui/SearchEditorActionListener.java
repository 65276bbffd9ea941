/*
 * Handles the keyboard's search key on the search field: it saves the typed text to history,
 * toggles the soft keyboard, resets paging to page 1 and starts a search with that text.
 */
package app.search.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.gz.bird.ui.search.SearchActivity;

import app.util.AndroidUtil;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
	public final SearchActivity activity;

	public SearchEditorActionListener(SearchActivity searchActivity) {
		activity = searchActivity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		switch (actionId) {
			case EditorInfo.IME_ACTION_SEARCH:
				activity.history.saveSearchRecord(activity.inputEd.getEditableText().toString());
				AndroidUtil.toggleSoftInput(activity, true);
				activity.pageNo = 1;
				SearchActivity.startSearch(activity, activity.inputEd.getText().toString());
				// Returns false even after the search has started, so the event is not reported as
				// consumed; any other editor action is ignored.
				return false;
			default:
				return false;
		}
	}
}
