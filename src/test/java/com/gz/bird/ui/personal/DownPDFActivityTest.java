/*
 * Seeds magazine records straight into SearchRecordDatabase and opens DownPDFActivity without the
 * server. The test checks that every saved record appears in the grid in saving order with its
 * title and issue code, that the check mark is hidden, and that back finishes the screen.
 */
package com.gz.bird.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.bird.model.MagazineModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.ui.SearchRecordDatabase;

public class DownPDFActivityTest extends PersonalTestBase {

    /**
     * Builds a MagazineModel whose PDF link points at the test server's sample file. It is static
     * because it uses only the shared server.
     */
    static MagazineModel issue(int id, String title, String tcode) {
        MagazineModel issue = new MagazineModel();
        issue.setId(id);
        issue.setTitle(title);
        issue.setTcode(tcode);
        issue.setTpdf(server.baseUrl() + "files/sample.pdf");
        return issue;
    }

    @Test
    public void listsTheRecordedDownloadsAndGoesBack() throws Exception {
        SearchRecordDatabase records = new SearchRecordDatabase(RuntimeEnvironment.getApplication());
        // Two issues are saved, but only issue 1 gets a local path below, and the grid still shows
        // two rows.
        records.saveMagazines(Arrays.asList(issue(1, "小鸟 2026.01", "2026.01"), issue(3, "小鸟 2026.03", "2026.03")));
        // The record is addressed by its id as a string, the same id 1 set on the model.
        records.updateMagazinePath("1", "/sdcard/little_bird/Aves202601.pdf");
        DownPDFActivity downloads = start(DownPDFActivity.class, new Intent(RuntimeEnvironment.getApplication(), DownPDFActivity.class));
        RecyclerView grid = downloads.findViewById(R.id.grid_view);
        // Rows follow the order of saving: child 0 is issue 1 and child 1 is issue 3.
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("小鸟 2026.01", ((TextView) grid.getChildAt(0).findViewById(R.id.magazines_name)).getText().toString());
        assertEquals("2026.03", ((TextView) grid.getChildAt(1).findViewById(R.id.magazines_time)).getText().toString());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.magazines_check).getVisibility());
        click(downloads.findViewById(R.id.iv_back));
        assertTrue(downloads.isFinishing());
    }
}
