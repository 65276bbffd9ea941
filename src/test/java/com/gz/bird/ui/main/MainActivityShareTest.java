/*
 * Checks the poster-sharing panel that opens from the second floor. Each test opens the panel with
 * openSharePanel, taps targets with tap, and then checks one of four outcomes: the panel closing,
 * a toast, the saved poster file, or the chooser intent that was started. Before each test,
 * storage permissions are granted and MainScreen's storage paths are reset, so the poster can be
 * written. Platform apps are registered per test with install, so each test decides which share
 * targets count as installed.
 */
package com.gz.bird.ui.main;

import static com.gz.bird.ui.main.MainScreen.open;
import static com.gz.bird.ui.main.MainScreen.pass;
import static com.gz.bird.ui.main.MainScreen.pullIntoSecondFloor;
import static com.gz.bird.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ServerTest;
import app.ui.QrCodeUtils;

/** Sharing the current issue's poster from the second floor. */
public class MainActivityShareTest extends ServerTest {

    @Before
    public void mayWriteStorage() throws ReflectiveOperationException {
        MainScreen.freshStoragePaths();
        // Both read and write permissions are granted because the copy target writes the poster
        // into the public Pictures directory, which the first test then reads back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private static void install(String packageName) {
        // Only the package names are set. That is enough for a share target to count as installed,
        // as shown by the first test, whose platform taps raise no toast.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static MainActivity openSharePanel() throws InterruptedException {
        MainActivity activity = open();
        pullIntoSecondFloor(activity);
        // Tapping the cover's share button swaps it for the share view. The asserts make the
        // helper fail early if the pull did not reach the second floor.
        activity.coverShare.performClick();
        pass(50);
        assertEquals(View.VISIBLE, activity.viewShare.getVisibility());
        assertEquals(View.GONE, activity.coverShare.getVisibility());
        return activity;
    }

    private static void tap(MainActivity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // The 50 ms pass lets posted view changes and toasts land before the caller asserts.
        pass(50);
    }

    private static void assertPanelClosed(MainActivity activity) {
        assertEquals(View.GONE, activity.viewShare.getVisibility());
        assertEquals(View.VISIBLE, activity.coverShare.getVisibility());
    }

    @Test
    public void aQrCodeOfNoSizeIsNull() {
        // A zero-by-zero size yields null rather than a bitmap.
        assertNull(QrCodeUtils.generateQrCode("https://download.example/page/app_download", 0, 0, "UTF-8", "H", "1", Color.BLACK, Color.WHITE));
    }

    @Test
    public void posterGoesToEachPlatformTheAlbumAndOtherApps() throws Exception {
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        install("com.sina.weibo");
        MainActivity activity = openSharePanel();
        // With every platform's package installed, each tap closes the panel with no toast.
        // Tapping cover_share reopens the panel, so the next platform starts from the same state.
        for (int platform : new int[]{R.id.share_wx, R.id.share_moments, R.id.share_qq, R.id.share_sina}) {
            tap(activity, platform);
            assertPanelClosed(activity);
            assertNull(ShadowToast.getLatestToast());
            tap(activity, R.id.cover_share);
        }

        tap(activity, R.id.share_copy);
        // Saving happens after the click returns, so settle polls until the save toast appears.
        // Only then is the file in Pictures checked to be non-empty.
        settle(() -> "期刊封面已保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        File poster = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "share_magazines.jpg");
        assertTrue(poster.length() > 0);

        tap(activity, R.id.share_more);
        settle(() -> activity.viewShare.getVisibility() == View.GONE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.gz.bird.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath(), stream.getPath().endsWith("share_magazines.jpg"));
        assertPanelClosed(activity);

        // Reopens the panel so the close button can be checked on its own.
        tap(activity, R.id.cover_share);
        tap(activity, R.id.share_close);
        assertPanelClosed(activity);
    }

    @Test
    public void platformsNotInstalledShowTheirOwnMessage() throws Exception {
        // Nothing is installed here, so each target shows its own not-installed toast. Both
        // targets of the first package share one message, and the panel stays open throughout.
        MainActivity activity = openSharePanel();
        tap(activity, R.id.share_wx);
        assertEquals("尚未安装微信", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.share_moments);
        assertEquals("尚未安装微信", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.share_qq);
        assertEquals("尚未安装QQ", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.share_sina);
        assertEquals("尚未安装新浪微博客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.viewShare.getVisibility());
    }
}
