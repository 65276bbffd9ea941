/*
 * Walks from a plain starting activity into the detail screen for book 2 and taps download while
 * logged out. It then logs in through the login screens with opType 3 and checks that the screen
 * now shows book 2 as bought, and that a second download tap starts DownloadService. The start,
 * follow, click and logInFrom steps come from LoginScreens and carry the real screens in order.
 */
package com.gz.bird.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.gz.bird.ui.DownloadService;
import com.gz.bird.ui.login.LoginScreens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The e-book page reloads the reader's rights (3) after the login its download button asked for. */
public class LibPdfDetailLoginReturnTest extends LoginScreens {

    @Test
    public void downloadAfterLoginSeesTheBoughtBook() throws Exception {
        Activity library = start(Activity.class, new Intent());
        LibPdfDetailActivity.startWithId(library, "2");
        LibPdfDetailActivity detail = follow(library, LibPdfDetailActivity.class);
        waitFor(() -> detail.book != null);
        assertFalse(detail.book.isBuy());

        click(detail.down_pdf);
        logInFrom(detail, 3, "13800138000");
        // Both conditions are needed: userInfo shows the reload happened, and isBuy shows it used
        // the logged-in reader's rights.
        waitFor(() -> detail.userInfo != null && detail.book.isBuy());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail.down_pdf);
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
