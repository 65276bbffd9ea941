package com.gz.bird.ui.main;

import static com.gz.bird.ui.main.MainScreen.pass;
import static com.gz.bird.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ServerTest;
import app.ui.UpdateManager;
import app.util.SpUtils;

/** The update dialog a newer version on the server brings up on the home screen. */
public class MainActivityUpdateTest extends ServerTest {

    private JSONObject newest;

    @Before
    public void mayWriteStorage() throws ReflectiveOperationException {
        MainScreen.freshStoragePaths();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        newest = server.list("appVersions").getJSONObject(1);
        assertEquals(77, newest.getIntValue("innerVersion"));
    }

    @After
    public void restoreVersion() {
        newest.put("isForce", "0");
        newest.put("linkUrl", server.baseUrl() + "files/little_bird.apk");
    }

    private static MainActivity openHome() {
        SpUtils.put("isFirstMain", false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Dialog updateDialog() throws InterruptedException {
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.update_btn) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void updateDownloadsThePackageThenAsksToAllowInstallingIt() throws Exception {
        MainActivity activity = openHome();
        Dialog dialog = updateDialog();
        pass(500);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_close).getVisibility());
        dialog.findViewById(R.id.update_btn).performClick();
        ProgressBar bar = dialog.findViewById(R.id.update_progressbar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.update_btn).getVisibility());

        // Installing from this app is not allowed yet: the app asks to open that setting.
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, bar.getProgress());
        assertEquals(new File(getClass().getResource("/files/little_bird.apk").toURI()).length(), new File(UpdateManager.apkPath).length());
        assertFalse(shadowOf(dialog).isCancelable());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(50);
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(activity).getNextStartedActivity().getAction());
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, settings.requestCode);

        // The person allows it and comes back: the package is handed to the installer.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("com.gz.bird.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void forcedUpdateCannotBeClosed() throws Exception {
        newest.put("isForce", "1");
        openHome();
        Dialog dialog = updateDialog();
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.tv_close).getVisibility());
        dialog.onBackPressed();
        pass(100);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void failedDownloadIsReported() throws Exception {
        newest.put("linkUrl", "http://127.0.0.1:1/little_bird.apk");
        openHome();
        updateDialog().findViewById(R.id.update_btn).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
    }

    @Test
    public void noDialogWhenTheInstalledVersionIsTheNewest() throws Exception {
        server.list("appVersions").remove(newest);
        try {
            MainActivity activity = openHome();
            settle(() -> activity.adapter.getItemCount() > 0);
            pass(500);
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            server.list("appVersions").add(newest);
        }
    }
}
