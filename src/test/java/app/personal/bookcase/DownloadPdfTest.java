/*
 * Robolectric tests of the PDF download flow from PersonalActivity's bookcase. They cover
 * selecting issues, the service starts the app requests, and DownloadService writing files and
 * recording paths in SearchRecordDatabase. They also cover the progress popup, the finished popup,
 * and the login and purchase branches. open logs in a member or a non-member and waits for the
 * header, and serviceStarts collects the intents the activity starts. The service is then built
 * and started by hand with those intents, in the order open, selection, downPdf, service.
 */
package app.personal.bookcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.bird.ui.DownloadService;
import com.gz.bird.ui.login.LoginActivity;
import com.gz.bird.ui.personal.DownPDFActivity;
import com.gz.bird.ui.personal.PersonalActivity;
import com.gz.bird.ui.personal.PersonalTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.download.DownloadProgressListener;
import app.ui.SearchRecordDatabase;

public class DownloadPdfTest extends PersonalTestBase {

    /**
     * Set by open, or directly in the logged-out test. text and serviceStarts read it.
     */
    PersonalActivity activity;

    PersonalActivity open(boolean member) throws InterruptedException {
        // A member gets isForever 2 and a non-member gets 1. The user's record on the stub server
        // is edited before login.
        server.users().get("13800138000").put("isForever", member ? 2 : 1);
        login("13800138000");
        activity = start(PersonalActivity.class, new Intent());
        // Storage permissions are granted before any tap, so a download tap passes the permission
        // check.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BookCaseFragmentTest.shelf(activity);
        // userInfo is set on OkHttp's thread; the header and the tabs (which rebuild the pager) come with the runnable it posts after.
        waitFor(() -> activity.userInfo != null && activity.userStatus.length() > 0);
        return activity;
    }

    /** The service starts the app asks for, once the permission check has passed. */
    List<Intent> serviceStarts(int count) throws InterruptedException {
        List<Intent> starts = new ArrayList<>();
        // getNextStartedService removes each intent it returns, so intents are gathered across
        // polls until count have arrived.
        waitFor(() -> {
            Intent next = shadowOf(activity.getApplication()).getNextStartedService();
            if (next != null) starts.add(next);
            return starts.size() == count;
        });
        return starts;
    }

    String text(int id) {
        // Reads from the progress popup, which is null until a download batch has begun.
        return ((TextView) activity.progressPop.getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void selectedIssueIsRecordedDownloadedAndViewable() throws Exception {
        open(true);
        click(activity.findViewById(R.id.tv_select));
        RecyclerView grid = BookCaseFragmentTest.grid(((BookCaseFragment) activity.fragments.get(0)).recyclerView, 0);
        // The ticks appear only after the select tap has been handled, so the test waits before
        // clicking one.
        waitFor(() -> grid.getChildAt(0).findViewById(R.id.magazines_check).getVisibility() == View.VISIBLE);
        CheckBox tick = grid.getChildAt(0).findViewById(R.id.magazines_check);
        click(tick);
        click(activity.downPdf);

        Intent start = serviceStarts(1).get(0);
        // The first issue's id travels as the string extra magazinesId.
        assertEquals("1", start.getStringExtra("magazinesId"));
        SearchRecordDatabase records = new SearchRecordDatabase(activity);
        // Before the service runs, the record holds the server URL of the PDF. The download later
        // replaces it with the local path.
        assertEquals(server.baseUrl() + "files/sample.pdf", records.getMagazine("1").getTpdf());
        // startCommand with flags 0 and start id 1 runs the service's command handling for this
        // intent.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);

        File pdf = new File(DownloadService.SAVE_DIR + "/Aves202601.pdf");
        // The download thread records the path just after announcing 100%, which shows the popup.
        waitFor(() -> shown(R.id.btn_view_pdf) != null && pdf.getPath().equals(records.getMagazine("1").getTpdf()));
        // The stub's sample PDF is 435 bytes, so the length shows the whole body was written.
        assertEquals(435, pdf.length());
        assertEquals(pdf.getPath(), records.getMagazine("1").getTpdf());
        click(shown(R.id.btn_view_pdf));
        assertEquals(DownPDFActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void selectAllDownloadsEverything() throws Exception {
        open(true);
        click(activity.tvAll);
        click(activity.downPdf);
        List<Intent> starts = serviceStarts(3);
        // One service instance receives all three intents, with start ids 1 to 3.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        for (int i = 0; i < starts.size(); i++) {
            service.withIntent(starts.get(i)).startCommand(0, i + 1);
        }
        SearchRecordDatabase records = new SearchRecordDatabase(activity);
        waitFor(() -> shown(R.id.btn_view_pdf) != null
                && records.getMagazines().stream().allMatch(m -> m.getTpdf().startsWith(DownloadService.SAVE_DIR)));
        assertEquals(3, records.getMagazines().size());
    }

    @Test
    public void aSecondBatchCountsAloneAndEnds() throws Exception {
        open(true);
        click(activity.findViewById(R.id.tv_select));
        RecyclerView grid = BookCaseFragmentTest.grid(((BookCaseFragment) activity.fragments.get(0)).recyclerView, 0);
        waitFor(() -> grid.getChildAt(1).findViewById(R.id.magazines_check).getVisibility() == View.VISIBLE);
        click(grid.getChildAt(0).findViewById(R.id.magazines_check));
        click(grid.getChildAt(1).findViewById(R.id.magazines_check));
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        SearchRecordDatabase records = new SearchRecordDatabase(activity);
        // two issues, then all: the service starts only for the one not yet recorded
        for (int starts : new int[] {2, 1}) {
            click(activity.downPdf);
            for (Intent start : serviceStarts(starts)) {
                service.withIntent(start).startCommand(0, 1);
            }
            waitFor(() -> shown(R.id.btn_view_pdf) != null
                    && records.getMagazines().stream().allMatch(m -> m.getTpdf().startsWith(DownloadService.SAVE_DIR)));
            click(shown(R.id.btn_view_pdf));
            settle();
            click(activity.tvAll);
        }
    }

    /** The progress popup, driven by the download listener's callbacks for two files. */
    List<DownloadProgressListener> twoDownloads() throws InterruptedException {
        open(true);
        click(activity.tvAll);
        click(activity.downPdf);
        // progressPop exists once the tap has been handled, before any service runs. The listeners
        // below drive it directly.
        waitFor(() -> activity.progressPop != null);
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        SearchRecordDatabase records = new SearchRecordDatabase(activity);
        // Two records are loaded into the service, making a batch of two, which the count text
        // shows as its total.
        service.magazines.add(records.getMagazine("1"));
        service.magazines.add(records.getMagazine("3"));
        List<DownloadProgressListener> files = new ArrayList<>();
        // Listeners for ids 1 and 3 stand for the two files. Calling their callbacks by hand fixes
        // the order and timing of progress.
        files.add(new DownloadProgressListener(service, 1));
        files.add(new DownloadProgressListener(service, 3));
        // 40% on the first file makes the popup show file 1 of 2 at 40%.
        files.get(0).onProgress(40);
        waitFor(() -> activity.progressPop.isShowing());
        assertEquals("正在下载1/2", text(R.id.tv_count));
        assertEquals("40%", text(R.id.tv_progress));
        return files;
    }

    @Test
    public void hideKeepsProgressClosedAndAFailedFileDoesNotEndTheBatch() throws Exception {
        List<DownloadProgressListener> files = twoDownloads();
        click(activity.progressPop.getContentView().findViewById(R.id.btn_hide));
        settle();
        files.get(0).onProgress(100);
        // downCount still reaches 1 while the popup stays hidden, so hiding the popup does not
        // stop the counting.
        waitFor(() -> activity.downCount == 1);
        assertFalse(activity.progressPop.isShowing());
        // The second file fails. With one file done and one failed, no finished popup may appear.
        files.get(1).onFailure("timeout");
        settle();
        assertNull(shown(R.id.btn_view_pdf));
    }

    @Test
    public void cancelSilencesTheBatch() throws Exception {
        List<DownloadProgressListener> files = twoDownloads();
        click(activity.progressPop.getContentView().findViewById(R.id.btn_cancel));
        settle();
        // After cancel, both files reaching 100% still brings no finished popup, and the progress
        // popup closes.
        files.get(0).onProgress(100);
        files.get(1).onProgress(100);
        waitFor(() -> !activity.progressPop.isShowing());
        assertNull(shown(R.id.btn_view_pdf));
    }

    @Test
    public void loggedOutGoesToLoginAndANonMemberIsOfferedThePurchase() throws Exception {
        // No login has happened yet, so downPdf leads to the login screen.
        activity = start(PersonalActivity.class, new Intent());
        click(activity.downPdf);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));

        // The same test then logs in as a non-member. downPdf now shows the purchase popup and
        // never creates the progress popup.
        open(false);
        click(activity.downPdf);
        assertNotNull(shown(R.id.pdf_pay_btn));
        assertNull(activity.progressPop);
    }

    @Test
    public void anIssueAlreadyOnDiskCountsAsDoneAndLeavesTheForeground() throws Exception {
        open(true);
        click(activity.tvAll);
        click(activity.downPdf);
        Intent start = serviceStarts(3).get(0);
        // The first issue's record is given a local path before the service runs, so the service
        // treats that issue as already downloaded.
        new SearchRecordDatabase(activity).updateMagazinePath(start.getStringExtra("magazinesId"), "/sdcard/little_bird/Aves202601.pdf");
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        waitFor(() -> shown(R.id.btn_view_pdf) != null);
        // With no file to fetch, the service must still leave the foreground once this command is
        // done.
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    /** Starts the download of the first issue and waits until the service leaves the foreground. */
    DownloadService downloadFirst(String pdf) throws InterruptedException {
        open(true);
        click(activity.tvAll);
        click(activity.downPdf);
        Intent start = serviceStarts(3).get(0);
        // A non-null pdf replaces that record's path before the service runs. null keeps the URL
        // the app recorded.
        if (pdf != null) new SearchRecordDatabase(activity).updateMagazinePath(start.getStringExtra("magazinesId"), pdf);
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        // Leaving the foreground marks the end of this command's work, whether or not a file was
        // written.
        waitFor(() -> shadowOf(service).isForegroundStopped());
        return service;
    }

    @Test
    public void aPdfTheServerDoesNotHaveIsNotRecordedAsDownloaded() throws Exception {
        String missing = server.baseUrl() + "files/missing.pdf";
        // The service's list empties, yet the record keeps the missing URL instead of a local
        // path.
        assertTrue(downloadFirst(missing).magazines.isEmpty());
        assertTrue(new SearchRecordDatabase(activity).getMagazines().stream().anyMatch(m -> missing.equals(m.getTpdf())));
    }

    @Test
    public void aFileThatCannotBeCreatedEndsTheBatch() throws Exception {
        // the save folder's name is taken by a plain file, so no PDF can be created in it
        File saveDir = new File(DownloadService.SAVE_DIR);
        File[] earlier = saveDir.listFiles();
        // PDFs left by earlier tests are removed first, because File.delete does not remove a
        // folder that still has files in it.
        for (File pdf : earlier == null ? new File[0] : earlier) pdf.delete();
        saveDir.delete();
        saveDir.getParentFile().mkdirs();
        // createNewFile returns false if the plain file could not be made. Without that file the
        // test would not exercise the failure.
        assertTrue(saveDir.createNewFile());
        try {
            assertTrue(downloadFirst(null).magazines.isEmpty());
        } finally {
            // The file is removed in finally, even when the assertion fails, so later tests can
            // create the folder again.
            saveDir.delete();
        }
    }
}
