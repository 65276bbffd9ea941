/*
 * Checks the e-book detail screen's download button in three states: a logged-in reader with a
 * free book, a reader who is not logged in, and a book id the server does not know. The free-book
 * test follows the whole path, from the tap through DownloadService's progress to opening the
 * saved file in the PDF viewer, and compares the file's length with the test resource. Each test
 * builds the screen through open and destroys it in a finally block, so a failed assertion does
 * not leave the screen running.
 */
package com.gz.bird.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.gz.bird.ui.DownloadService;
import com.gz.bird.ui.login.LoginActivity;
import com.gz.common.BrowserPDFViewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ServerTest;
import app.ui.SearchRecordDatabase;

public class LibPdfDetailActivityTest extends ServerTest {

    /** Runs what the last taps left queued (ButterKnife re-enables clicks from the main looper). */
    @After
    public void settle() {
        LibTestData.frame();
    }

    /**
     * Builds and fully sets up the screen for a book id passed under the empty-string key; the
     * caller must destroy the controller.
     */
    static ActivityController<LibPdfDetailActivity> open(String bookId) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LibPdfDetailActivity.class).putExtra("", bookId);
        return Robolectric.buildActivity(LibPdfDetailActivity.class, start).setup();
    }

    @Test
    public void downloadsAFreeBookAndReadsItInThePdfViewer() throws Exception {
        LibTestData.login(server, "13800138000");
        ActivityController<LibPdfDetailActivity> controller = open("1");
        LibPdfDetailActivity activity = controller.get();
        try {
            waitFor(() -> activity.book != null);
            // Before any download, the download area shows and the read button is hidden.
            assertEquals(View.VISIBLE, activity.download_view.getVisibility());
            assertEquals(View.GONE, activity.scan_pdf.getVisibility());

            // The person allows storage access and taps download.
            Application app = RuntimeEnvironment.getApplication();
            // Grants both storage permissions before the tap, as the person would.
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            activity.down_pdf.performClick();
            // Polls until Robolectric records the service start, then takes that start off the
            // queue.
            waitFor(() -> shadowOf(app).peekNextStartedService() != null);
            Intent service = shadowOf(app).getNextStartedService();
            assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
            // Before the download, the local record already holds the book, with the remote
            // address ending in the resource path as its pdf.
            assertTrue(new SearchRecordDatabase(app).getLibBook("1").getPdf().endsWith("files/sample.pdf"));

            // The system runs the service, which downloads the book with progress.
            Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
            // The screen reads the saved path when it hears 100%, and the download thread saves it
            // just after announcing 100%: let the thread finish before the main thread runs (on
            // a device the two race; see the report).
            long end = System.currentTimeMillis() + 10_000;
            // Polls every 20 ms for up to 10 seconds until the saved path no longer starts with
            // http, which shows the download thread stored the local path. On timeout the loop
            // just ends, and the waits below fail instead.
            while (new SearchRecordDatabase(app).getLibBook("1").getPdf().startsWith("http") && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            waitFor(() -> activity.scan_pdf.getVisibility() == View.VISIBLE);
            // Both the progress text and the bar end at 100 once the download is done.
            assertEquals("100%", activity.down_progress.getText().toString());
            assertEquals(100, activity.down_progressbar.getProgress());
            assertEquals(View.GONE, activity.download_view.getVisibility());

            // Read opens the downloaded file in the PDF viewer.
            activity.scan_pdf.performClick();
            // The read tap launches the viewer with the local file path as loadUrl.
            Intent viewer = shadowOf(activity).getNextStartedActivity();
            assertEquals(BrowserPDFViewActivity.class.getName(), viewer.getComponent().getClassName());
            File pdf = new File(viewer.getStringExtra("loadUrl"));
            assertTrue(pdf.isFile());
            // Matching the resource's length shows the whole file was written.
            assertEquals(new File(getClass().getResource("/files/sample.pdf").toURI()).length(), pdf.length());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void downloadAsksToLogInFirst() throws Exception {
        ActivityController<LibPdfDetailActivity> controller = open("1");
        LibPdfDetailActivity activity = controller.get();
        try {
            waitFor(() -> activity.book != null);
            activity.down_pdf.performClick();
            // When nobody is logged in, the tap opens the login screen instead of downloading,
            // passing opType 3.
            Intent login = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(3, login.getIntExtra("opType", 0));
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void downloadTapWaitsForTheBook() throws Exception {
        LibTestData.login(server, "13800138000");
        // Book 99 is not on the server, so book stays null and the server's message is toasted.
        ActivityController<LibPdfDetailActivity> controller = open("99");
        LibPdfDetailActivity activity = controller.get();
        try {
            waitFor(() -> "书籍不存在".equals(ShadowToast.getTextOfLatestToast()));
            // A tap while book is still null starts no service.
            activity.down_pdf.performClick();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
        } finally {
            controller.destroy();
        }
    }
}
