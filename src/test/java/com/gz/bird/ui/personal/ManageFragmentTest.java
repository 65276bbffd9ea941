/*
 * Tests the settings tab of PersonalActivity. It covers font size and night mode stored in
 * preferences, cache clearing across files, downloads and SearchRecordDatabase, logout and log-off
 * against the test server, the screens each entry opens, and the member block that follows the
 * user's state. settings() logs in when given a phone, starts PersonalActivity, stores it in
 * activity and returns the tab's fragment once its view exists.
 */
package com.gz.bird.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.gz.bird.model.MagazineModel;
import com.gz.bird.ui.DownloadService;
import com.gz.bird.ui.report.ReportActivity;
import com.gz.common.BrowserActivity;
import com.gz.common.NightModeChangeMaskActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import app.ui.AppUtils;
import app.ui.SearchRecordDatabase;
import app.util.SpUtils;

public class ManageFragmentTest extends PersonalTestBase {

    /**
     * Set by each settings() call, and replaced when a test calls it twice.
     */
    PersonalActivity activity;

    /** Swipes to the settings tab once the header has the user's state. */
    ManageFragment settings(String phone) throws InterruptedException {
        // A null phone opens the screen logged out. Otherwise the header's userInfo must arrive
        // first, so the tab reads the user's state.
        if (phone != null) {
            login(phone);
        }
        activity = start(PersonalActivity.class, new Intent());
        if (phone != null) {
            waitFor(() -> activity.userInfo != null);
        }
        // Settings is tab 2.
        activity.viewPager.setCurrentItem(2);
        ManageFragment settings = (ManageFragment) activity.fragments.get(2);
        waitFor(() -> settings.getView() != null);
        return settings;
    }

    void tap(ManageFragment settings, int id) {
        click(settings.getView().findViewById(id));
    }

    @Test
    public void fontSizeIsOneOfThreeAndStored() throws Exception {
        ManageFragment settings = settings(null);
        // The stored size is 2 before any tap. Tapping sets 1 or 3, and only the selected button's
        // text keeps a background.
        assertEquals("2", SpUtils.getString("font_size", ""));
        tap(settings, R.id.mini_btn);
        assertEquals("1", SpUtils.getString("font_size", ""));
        assertNotNull(settings.miniTxt.getBackground());
        assertNull(settings.mediumTxt.getBackground());
        tap(settings, R.id.big_btn);
        assertEquals("3", SpUtils.getString("font_size", ""));
        assertNotNull(settings.bigTxt.getBackground());
        assertNull(settings.miniTxt.getBackground());
    }

    @Test
    public void nightModeShowsTheMaskStoresTheFlagAndDarkensNewScreens() throws Exception {
        ManageFragment settings = settings(null);
        tap(settings, R.id.mode_btn);
        assertTrue(AppUtils.isNightModeEnabled());
        // getCreatedFromResId reveals which drawable the switch now shows.
        assertEquals(R.drawable.person_switch_on, shadowOf(settings.modeBtn.getBackground()).getCreatedFromResId());
        // Switching night mode on starts the mask screen. Its theme resolves isLightTheme to 0.
        Intent mask = shadowOf(activity).getNextStartedActivity();
        assertEquals(NightModeChangeMaskActivity.class.getName(), mask.getComponent().getClassName());
        NightModeChangeMaskActivity maskScreen = start(NightModeChangeMaskActivity.class, mask);
        TypedValue light = new TypedValue();
        maskScreen.getTheme().resolveAttribute(R.attr.isLightTheme, light, true);
        assertEquals(0, light.data);
        // Moving the looper 2.5 s lets the mask screen finish by itself.
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(maskScreen.isFinishing());

        tap(settings, R.id.mode_btn);
        assertFalse(AppUtils.isNightModeEnabled());
    }

    @Test
    public void clearingTheCacheRemovesFilesDownloadsAndTheirRecords() throws Exception {
        ManageFragment settings = settings(null);
        // A cache file, a downloaded PDF and a record pointing at it are created, so one tap can
        // be checked to remove all three.
        assertTrue(new File(activity.getCacheDir(), "image").createNewFile());
        File pdf = new File(DownloadService.SAVE_DIR, "Aves202601.pdf");
        pdf.getParentFile().mkdirs();
        pdf.createNewFile();
        MagazineModel issue = new MagazineModel();
        issue.setId(1);
        issue.setTpdf(pdf.getPath());
        new SearchRecordDatabase(activity).saveMagazines(Collections.singletonList(issue));

        tap(settings, R.id.clear_view);
        assertEquals("清理成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(pdf.exists());
        assertFalse(new File(activity.getCacheDir(), "image").exists());
        assertEquals(0, new SearchRecordDatabase(activity).getMagazines().size());
    }

    @Test
    public void clearingTheCacheWithNoDownloadFolderClearsTheRecords() throws Exception {
        ManageFragment settings = settings(null);
        File downloads = new File(DownloadService.SAVE_DIR);
        File[] files = downloads.listFiles();
        // listFiles gives null when the folder does not exist, hence the guard. The folder itself
        // is deleted after its files.
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        downloads.delete();
        MagazineModel issue = new MagazineModel();
        issue.setId(1);
        // A record with no file path still has to be removed when no download folder exists.
        new SearchRecordDatabase(activity).saveMagazines(Collections.singletonList(issue));

        tap(settings, R.id.clear_view);
        assertEquals("清理成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new SearchRecordDatabase(activity).getMagazines().size());
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndHere() throws Exception {
        ManageFragment settings = settings("13800138000");
        assertEquals(View.VISIBLE, settings.logoutBtn.getVisibility());
        // The header and button switch at once. The server call is asynchronous, so the token
        // removal is waited for.
        tap(settings, R.id.logout_btn);
        assertEquals(View.VISIBLE, activity.noLogin.getVisibility());
        assertEquals(View.GONE, settings.logoutBtn.getVisibility());
        waitFor(() -> !server.tokens.containsKey("t-13800138000"));
    }

    @Test
    public void logoffAsksFirstThenRemovesTheUser() throws Exception {
        // A second user is built from the seeded record with another phone, so log-off removes
        // that user and leaves the seeded one for the other tests.
        JSONObject user = (JSONObject) server.users().get("13800138000").clone();
        user.put("phone", "13700137000");
        server.list("users").add(user);
        ManageFragment settings = settings("13700137000");
        tap(settings, R.id.logoff_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog, and the user stays on the server.
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertNotNull(server.users().get("13700137000"));

        tap(settings, R.id.logoff_btn);
        // Confirm removes the user on the server and switches the header to logged out.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(() -> activity.noLogin.getVisibility() == View.VISIBLE);
        assertNull(server.users().get("13700137000"));
        assertEquals(View.GONE, settings.logOffBtn.getVisibility());
    }

    @Test
    public void pagesAndScreensOpenFromTheirEntries() throws Exception {
        ManageFragment settings = settings("13800138000");
        // entries and opened are parallel arrays. The first three entries also have their loadUrl
        // checked against pages.
        int[] entries = {R.id.privacy_view, R.id.privacy_btn, R.id.about_view, R.id.report_btn, R.id.preview_btn, R.id.contact_us};
        String[] opened = {BrowserActivity.class.getName(), BrowserActivity.class.getName(), BrowserActivity.class.getName(),
                ReportActivity.class.getName(), PreViewActivity.class.getName(), ContactUsActivity.class.getName()};
        String[] pages = {"privacy_agreement", "user_agreement", "about"};
        for (int i = 0; i < entries.length; i++) {
            tap(settings, entries[i]);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(opened[i], next.getComponent().getClassName());
            if (i < pages.length) {
                assertTrue(next.getStringExtra("loadUrl").endsWith("/page/" + pages[i]));
            }
        }
    }

    @Test
    public void memberBlockFollowsTheStateAndASubscriberMayRenew() throws Exception {
        // With isForever set to 1, the seeded user gets the normal block with its renew button.
        server.users().get("13800138000").put("isForever", 1);
        ManageFragment settings = settings("13800138000");
        waitFor(() -> settings.book_view.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, settings.normalLayout.getVisibility());
        assertEquals(View.GONE, settings.foreverLayout.getVisibility());
        tap(settings, R.id.renew_btn);
        // Renewing shows a view with id wx_pay_layout.
        assertNotNull(shown(R.id.wx_pay_layout));

        // A second call logs in the other user and starts a new PersonalActivity, replacing
        // activity. This user gets the forever block.
        ManageFragment member = settings("13900139000");
        waitFor(() -> member.foreverLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, member.normalLayout.getVisibility());
    }
}
