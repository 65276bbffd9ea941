/*
 * Tests of the bookcase fragment in PersonalActivity, run against the stub server. shelf waits
 * until the year list, the first year's grid and the refresh layout have all settled. grid picks
 * out one year's inner grid. The tests check the issue shown, where taps on an issue or an e-book
 * lead, and how a reused cell resets its downloaded marker. The download tests reuse shelf and
 * grid.
 */
package app.personal.bookcase;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.bird.ui.library.LibPdfDetailActivity;
import com.gz.bird.ui.main.IndexActivity;
import com.gz.bird.ui.personal.PersonalActivity;
import com.gz.bird.ui.personal.PersonalTestBase;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

public class BookCaseFragmentTest extends PersonalTestBase {

    /** The bookcase's year rows, once the server's answer is shown. */
    static RecyclerView shelf(PersonalActivity activity) throws InterruptedException {
        // The bookcase is fragment 0 in the activity's list.
        BookCaseFragment bookcase = (BookCaseFragment) activity.fragments.get(0);
        // All of these conditions are needed. An adapter with rows can still lack laid-out
        // children, and the first year's grid fills only after its outer row is bound. Waiting for
        // RefreshState.None keeps the list from being read while a refresh is in progress.
        waitForList(() -> bookcase.adapter != null && bookcase.adapter.getItemCount() > 0 && bookcase.recyclerView.getChildCount() > 0
                && ((RecyclerView) bookcase.recyclerView.getChildAt(0).findViewById(R.id.grid_view)).getChildCount() > 0
                && bookcase.refreshLayout.getState() == RefreshState.None);
        return bookcase.recyclerView;
    }

    static RecyclerView grid(RecyclerView shelf, int year) {
        // year is an index among laid-out children, not an adapter position, so it reaches only
        // rows that are on screen.
        return shelf.getChildAt(year).findViewById(R.id.grid_view);
    }

    @Test
    public void showsIssuesByYearAndOpensIssueOrEBook() throws Exception {
        login("13800138000");
        PersonalActivity activity = start(PersonalActivity.class, new Intent());
        RecyclerView shelf = shelf(activity);
        assertEquals("2026", ((TextView) shelf.getChildAt(0).findViewById(R.id.magazines_year)).getText().toString());
        RecyclerView grid = grid(shelf, 0);
        // The stub data gives three cells in the first year. Cell 2 is the e-book.
        assertEquals(3, grid.getAdapter().getItemCount());
        View issue = grid.getChildAt(0);
        assertEquals("小鸟 2026.01", ((TextView) issue.findViewById(R.id.magazines_name)).getText().toString());
        // Outside select mode the checkbox is hidden.
        assertEquals(View.GONE, issue.findViewById(R.id.magazines_check).getVisibility());
        click(issue);
        assertEquals(IndexActivity.class.getName(), nextStarted(activity));
        View eBook = grid.getChildAt(2);
        assertEquals("安可", ((TextView) eBook.findViewById(R.id.magazines_time)).getText().toString());
        click(eBook);
        assertEquals(LibPdfDetailActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void downloadedCellReusedForAnIssueNotDownloadedHidesTheMarker() throws Exception {
        // The stub user's periodicals are edited before login, so the shelf built afterwards
        // reflects the change.
        server.users().get("13900139000").getJSONArray("periodicals").addAll(asList(1, 2));
        login("13900139000");
        RecyclerView grid = grid(shelf(start(PersonalActivity.class, new Intent())), 0);
        // cell 0 (issue 1, downloaded) bound again to cell 1 (issue 2, not), as the grid reuses cells
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, cell.itemView.findViewById(R.id.download_view).getVisibility());
        // Binding position 1 into the holder of position 0 imitates recycling without scrolling.
        // The marker must go from VISIBLE to GONE, so binding has to set both states.
        grid.getAdapter().onBindViewHolder(cell, 1);
        assertEquals(View.GONE, cell.itemView.findViewById(R.id.download_view).getVisibility());
    }
}
