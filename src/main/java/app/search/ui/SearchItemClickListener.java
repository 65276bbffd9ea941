/*
 * Runs a search again from a tapped history row. It hides the clear-all control, reads the row's
 * keyword, and starts from page 1.
 */
package app.search.ui;

import android.view.View;
import android.widget.AdapterView;

import com.gz.bird.ui.search.SearchActivity;

import java.util.Map;

public class SearchItemClickListener implements AdapterView.OnItemClickListener {
	public final SearchActivity activity;

	public SearchItemClickListener(SearchActivity searchActivity) {
		activity = searchActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.clearALLRecord.setVisibility(View.GONE);
		// The adapter's items must be maps holding the keyword under "record"; any other item type
		// fails this cast.
		Map map = (Map) activity.adapter.getItem(position);
		activity.pageNo = 1;
		SearchActivity.startSearch(activity, (String) map.get("record"));
	}
}
