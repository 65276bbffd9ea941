/*
 * Tests SplashActivity's start-up flow against the stub server. It covers the privacy consent
 * dialog on first start, the second dialog and the checks that follow consent, and the signature
 * check that stops later starts. It also covers the start ad with its countdown, its skip button
 * and its tap targets. The ad steps run RequestAdTask or NoNetworkTask by hand, because the
 * signature check stops the splash before them. start() builds the activity and drains the main
 * looper, and next() takes the activity's next started intent, which each call consumes.
 */
package com.gz.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.ui.main.AuthorActivity;
import com.gz.bird.ui.main.CategoryActivity;
import com.gz.bird.ui.main.IndexActivity;
import com.gz.bird.ui.main.MainActivity;
import com.gz.common.BrowserActivity;
import com.gz.common.APP;
import com.gz.common.BrowserOtherActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.Collections;

import app.ServerTest;
import app.base.BaseApplication;
import app.splash.NoNetworkTask;
import app.splash.RequestAdTask;
import app.util.SpUtils;

public class SplashActivityTest extends ServerTest {

    private static SplashActivity start() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs what creation posted to the main looper, so dialogs and toasts are in place before
        // the test looks.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Intent next(SplashActivity activity) {
        // Each call removes the intent it returns, so two calls in a row see two different starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpened(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void firstStartShowsThePrivacyDialogWithItsLinks() {
        SplashActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.content);
        assertTrue(content.getText().toString().contains("《用户协议》"));
        // Exactly two clickable spans: the first opens the privacy agreement, and the second opens
        // another page in the same browser.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        Intent privacy = next(activity);
        assertOpened(BrowserActivity.class, privacy);
        assertTrue(privacy.getStringExtra("loadUrl").endsWith("privacy_agreement"));
        links[1].onClick(content);
        assertOpened(BrowserActivity.class, next(activity));
    }

    @Test
    public void cancellingThePrivacyDialogClosesTheApp() {
        SplashActivity activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Cancelling leaves the privacy flag unset, so the dialog comes back on the next start.
        assertFalse(SpUtils.getBoolean("privacy", false));
    }

    @Test
    public void agreeingStoresConsentAndBothSecondButtonsRunTheChecks() {
        SplashActivity activity = start();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_confirm).performClick();
        assertTrue(SpUtils.getBoolean("privacy", false));
        // Consent also puts the channel flag into the application's shared params.
        assertEquals("umeng", BaseApplication.instance.params.get("channelFlag"));
        Dialog second = ShadowDialog.getLatestDialog();
        // The second dialog is a new instance, and the privacy dialog has been dismissed.
        assertNotSame(privacy, second);
        assertFalse(privacy.isShowing());

        second.findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancelling the second dialog still runs the checks, which end on the tampered-app toast
        // under the test build's signature.
        assertEquals("APP已被篡改", ShadowToast.getTextOfLatestToast());
        // UMeng started with its libraries complete: no SDK toast
        assertTrue(UMConfigure.isInit);
        // Exactly one toast, the tampered-app message; nothing else toasted.
        assertEquals(1, ShadowToast.shownToastCount());

        // The other button asks for storage first; with it granted the checks run again.
        ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity again = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("APP已被篡改", ShadowToast.getTextOfLatestToast());
        // The checks stop the splash, so no further screen is started.
        assertEquals(null, next(again));
    }

    @Test
    public void laterStartGoesStraightToTheChecksAndStopsOnTheSignature() {
        // With consent already stored, no dialog shows and the checks run during start itself.
        SpUtils.put("privacy", true);
        SplashActivity activity = start();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals("APP已被篡改", ShadowToast.getTextOfLatestToast());
        // Three more seconds of looper time show that no delayed start follows the toast.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(null, next(activity));
    }

    /** Behind the signature check: the splash's own next step with network. */
    private static SplashActivity adShown() throws InterruptedException {
        SpUtils.put("privacy", true);
        SplashActivity activity = start();
        // Runs the ad request directly, as the splash would after passing the checks.
        new RequestAdTask(activity).run();
        // The image turns visible once the ad answer has arrived and been loaded.
        waitFor(() -> activity.mIvImage.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void startAdShowsWithItsCountdownAndSkipOpensHome() throws Exception {
        SplashActivity activity = adShown();
        assertEquals(View.VISIBLE, activity.mTvTime.getVisibility());
        // 1.1 s of looper time lets at least one countdown tick rewrite the label.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertTrue(activity.mTvTime.getText().toString().endsWith("s丨跳过"));
        activity.mTvTime.performClick();
        assertOpened(MainActivity.class, next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countdownEndOpensHome() throws Exception {
        SplashActivity activity = adShown();
        // Reports SplashActivity as the top activity of the running task, which the test needs for
        // the countdown's end to open home.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(activity, SplashActivity.class);
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // Five seconds of looper time run the countdown to its end.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertOpened(MainActivity.class, next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adTapOpensItsTargetByType() throws Exception {
        // Each ad type code is paired with the screen a tap on that ad must open.
        Object[][] targets = {{"1", BrowserOtherActivity.class}, {"2", AuthorActivity.class}, {"3", CategoryActivity.class},
                {"4", IndexActivity.class}, {"5", BrowserActivity.class}};
        for (Object[] target : targets) {
            server.list("startAds").clear();
            // Type n takes the n-th index ad; for example, "3" reads element 2. The clone is
            // enabled and becomes the only start ad.
            JSONObject ad = (JSONObject) server.list("indexAds").getJSONObject(Integer.parseInt((String) target[0]) - 1).clone();
            ad.put("enabled", true);
            server.list("startAds").add(ad);
            SplashActivity activity = adShown();
            activity.mIvImage.performClick();
            assertOpened((Class<?>) target[1], next(activity));
            // A tap also stores the ad-click flag.
            assertTrue(SpUtils.getBoolean("adClick", false));
        }
    }

    @Test
    public void noNetworkToastsAndOpensHome() {
        SpUtils.put("privacy", true);
        SplashActivity activity = start();
        // Runs the no-network branch directly; it toasts and then opens home.
        new NoNetworkTask(activity).run();
        ShadowLooper.idleMainLooper();
        assertEquals("无网络", ShadowToast.getTextOfLatestToast());
        assertOpened(MainActivity.class, next(activity));
    }

    @Test
    public void emptyAdAnswerOpensHome() throws Exception {
        // With no start ads the answer is empty, and the splash goes straight home.
        server.list("startAds").clear();
        SpUtils.put("privacy", true);
        SplashActivity activity = start();
        new RequestAdTask(activity).run();
        waitFor(activity::isFinishing);
        assertOpened(MainActivity.class, next(activity));
    }

    @Test
    public void launchLinkWithAMalformedEscapeKeepsItsQuery() {
        try {
            // The trailing % is an escape with no hex digits after it, yet the channel must still
            // get the raw query unchanged.
            Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("aves://open?id=105&t=100%"))).setup();
            assertEquals("id=105&t=100%", APP.channel);
        } finally {
            // APP.channel is static, so it is reset here to keep later tests independent.
            APP.channel = "";
        }
    }
}
