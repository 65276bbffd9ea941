/*
 * Drives the search screen against the test server and the app's SearchRecordDatabase. A query
 * sent with the keyboard's search key loads pages of 20 results into the recycler view, pulling up
 * loads the rest, and each query is saved as a history record. Clearing the input hides the
 * results and shows the history list, whose rows search again and whose clear-all button empties
 * both the list and the database. LibTestData.frame is called between steps so the recycler view
 * lays out rows before they are read.
 */
package com.gz.bird.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.bird.ui.library.LibTestData;
import com.gz.common.BrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.ServerTest;
import app.ui.SearchRecordDatabase;

public class SearchActivityTest extends ServerTest {

    @After
    public void settle() {
        LibTestData.frame();
    }

    static String firstTitle(SearchActivity activity) {
        // Reads the title of the row at adapter position 0. The row must already be laid out, so
        // callers run LibTestData.frame first; otherwise findViewHolderForAdapterPosition returns
        // null.
        return ((TextView) activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.article_title)).getText().toString();
    }

    @Test
    public void searchesPagedKeepsHistorySearchesAgainFromItAndClearsIt() throws Exception {
        // Twenty-two posts whose titles contain the query give one full page of 20 and a second
        // page of 2.
        LibTestData.addPosts(server, 22, "春日漫游");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // No history is saved yet, so the history list is empty.
        assertEquals(0, activity.listView.getCount());

        // Typing a query and pressing the keyboard's search key.
        activity.inputEd.requestFocus();
        activity.inputEd.setText("春日");
        assertEquals(View.VISIBLE, activity.clearView.getVisibility());
        activity.inputEd.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> activity.searchAdapter.getItemCount() == 20);
        assertEquals(View.VISIBLE, activity.refreshLayout.getVisibility());
        assertEquals(View.GONE, activity.listView.getVisibility());
        // The tips view shows the total match count, 22, not the 20 loaded so far.
        assertEquals("22", activity.searchTips.getText().toString());
        LibTestData.frame();
        assertEquals("春日漫游1", firstTitle(activity));

        // Pulling up loads the second page.
        activity.refreshLayout.autoLoadMore();
        // Each pass lays out a frame so the load-more results can be bound.
        waitFor(() -> {
            LibTestData.frame();
            return activity.searchAdapter.getItemCount() == 22;
        });
        // Scrolls to the last row and lays it out, so its view holder exists for the click.
        activity.recyclerView.scrollToPosition(21);
        LibTestData.frame();
        activity.recyclerView.findViewHolderForAdapterPosition(21).itemView.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), article.getComponent().getClassName());

        // The query is kept in the app's database and shown once the search is cleared.
        Map<String, String> saved = new SearchRecordDatabase(activity).getSearchRecords().get(0);
        assertEquals("春日", saved.get("record"));
        activity.clearView.performClick();
        LibTestData.frame();
        assertEquals("", activity.inputEd.getText().toString());
        assertEquals(View.GONE, activity.refreshLayout.getVisibility());
        assertEquals("最近搜索", activity.searchTips.getText().toString());
        // One record, because the query was saved once.
        assertEquals(1, activity.listView.getCount());
        TextView record = activity.listView.getChildAt(0).findViewById(R.id.record);
        assertEquals("春日", record.getText().toString());

        // A tap on the record searches again.
        activity.listView.performItemClick(activity.listView.getChildAt(0), 0, 0);
        waitFor(() -> activity.searchAdapter.getItemCount() == 20);
        LibTestData.frame();
        assertEquals("春日漫游1", firstTitle(activity));
        // The short second page before does not stop this search from paging.
        activity.refreshLayout.autoLoadMore();
        waitFor(() -> {
            LibTestData.frame();
            return activity.searchAdapter.getItemCount() == 22;
        });

        // Clear all empties the history (typing shows the clear button, which brings the history back).
        activity.inputEd.setText("春");
        activity.clearView.performClick();
        LibTestData.frame();
        activity.findViewById(R.id.clear_all_record).performClick();
        LibTestData.frame();
        assertEquals(0, activity.listView.getCount());
        assertTrue(new SearchRecordDatabase(activity).getSearchRecords().isEmpty());
        // With no records left, the clear-all button is hidden.
        assertEquals(View.GONE, activity.clearALLRecord.getVisibility());
    }

    @Test
    public void aSavedQueryShowsWhenTheScreenOpensAndNoMatchShowsNone() throws Exception {
        // Saved before the screen opens, so the history shown on creation includes it.
        new SearchRecordDatabase(RuntimeEnvironment.getApplication()).saveSearchRecord("不存在的词");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(1, activity.listView.getCount());
        assertEquals(View.VISIBLE, activity.clearALLRecord.getVisibility());
        activity.listView.performItemClick(activity.listView.getChildAt(0), 0, 0);
        // A query with no match shows 0 in the tips view and leaves the adapter empty.
        waitFor(() -> "0".equals(activity.searchTips.getText().toString()));
        assertEquals(0, activity.searchAdapter.getItemCount());
    }

    @Test
    public void previewRowReusedForAPostIsNotDimmed() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.inputEd.requestFocus();
        activity.inputEd.setText("文章2");
        activity.inputEd.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Six of the server's posts match this query.
        waitFor(() -> activity.searchAdapter.getItemCount() == 6);
        LibTestData.frame();
        // row 0 (post 102, a preview) bound again to row 3 (post 111), as scrolling reuses rows
        RecyclerView.ViewHolder row = activity.recyclerView.findViewHolderForAdapterPosition(0);
        // Binds row 0's holder to position 3, as recycling does. The bind must reset the preview
        // dimming: full alpha and the mask gone.
        activity.searchAdapter.onBindViewHolder(row, 3);
        assertEquals(1f, row.itemView.findViewById(R.id.iv_bg1).getAlpha(), 0.01f);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.iv_mask).getVisibility());
    }
}
