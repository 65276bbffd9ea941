/*
 * Shows the search field's clear button as soon as the field holds any text.
 */
package app.search.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gz.bird.ui.search.SearchActivity;

public class SearchTextWatcher implements TextWatcher {
	public final SearchActivity activity;

	public SearchTextWatcher(SearchActivity searchActivity) {
		activity = searchActivity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This code only shows the button and never hides it when the text is deleted. The
		// visibility check skips the call when the button is already visible.
		if (s.length() > 0 && activity.clearView.getVisibility() == View.GONE) {
			activity.clearView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
