/*
 * Tests MainBakActivity against the stub server. The cases are feed paging with ads and an
 * end-of-feed tip, a failed load-more, the second floor with its poster sharing, the logo, the
 * update offer, and denied permissions. open() builds the screen while holding the server's lock,
 * wraps the adapter's rows so off-main-thread use is logged into offMain, and waits for the first
 * page. close() destroys whatever controller is left. It also restores the request limit on the
 * app's static OkHttp client, because that client is shared with every other test.
 */
package com.gz.bird.ui.main;

import static app.ScreenDriver.drag;
import static app.ScreenDriver.pass;
import static app.ScreenDriver.picturesUnderExternalStorage;
import static app.ScreenDriver.settle;
import static app.ScreenDriver.tap;
import static app.ScreenDriver.watched;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.gz.bird.ui.personal.PersonalActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ServerTest;
import app.ui.ApiEndpoints;
import app.util.ApiClient;
import okhttp3.OkHttpClient;

public class MainBakActivityTest extends ServerTest {

    /**
     * The controller is kept so close() can destroy the activity. A test that destroys the screen
     * itself sets this to null to avoid a second destroy.
     */
    private ActivityController<MainBakActivity> controller;
    /**
     * watched() reports row-list use from threads other than main into this list. It is
     * thread-safe because those reports come from worker threads, and the feed test expects it to
     * stay empty.
     */
    private final List<String> offMain = new CopyOnWriteArrayList<>();

    /**
     * Starts the screen as its start(Context) does and waits for the first page of the feed. The
     * stub server answers under its own lock: holding it keeps the answers back until the rows are
     * watched for threads other than the main one.
     */
    private MainBakActivity open() throws InterruptedException {
        synchronized (server) {
            controller = Robolectric.buildActivity(MainBakActivity.class, new Intent()).setup();
            // The rows must be wrapped before any answer can add to them, or early rows would go
            // unwatched. Holding the lock guarantees that ordering.
            controller.get().adapter.articles = watched(controller.get().adapter.articles, offMain);
        }
        MainBakActivity activity = controller.get();
        // The wait covers both the feed rows and the issue name, since tests read either.
        settle(() -> activity.adapter.getItemCount() > 0 && activity.magazines_name.length() > 0);
        return activity;
    }

    @After
    public void close() {
        if (controller != null) {
            controller.destroy();
        }
        // 64 is OkHttp's default request limit. The feed test lowers it to 1, and the static
        // client would otherwise keep that limit for later tests.
        client().dispatcher().setMaxRequests(64);
    }

    /** The app's OkHttp client, whose dispatcher tells when every request has been answered. */
    private static OkHttpClient client() {
        try {
            // The field is private and static, so it is opened by reflection and read with a null
            // receiver.
            Field client = ApiClient.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            return (OkHttpClient) client.get(null);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test rather than being treated as an ordinary exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void feedPagesToItsEndTipsWithAdsAfterTheirIssuesPosts() throws Exception {
        // ads 1-3 name the newest issue; each is placed its index after that issue's first post
        for (Object item : server.list("indexAds")) {
            JSONObject ad = (JSONObject) item;
            if (ad.getIntValue("adType") <= 3) {
                ad.put("lbPeriodicalId", "6");
            }
        }
        // one request at a time: page 1 is answered before any ad request sent beside it
        client().dispatcher().setMaxRequests(1);
        MainBakActivity activity = open();
        // Rows are counted only once nothing is running or queued, so every ad answer has been
        // applied first.
        settle(() -> client().dispatcher().runningCallsCount() + client().dispatcher().queuedCallsCount() == 0);
        int firstPage = activity.adapter.getItemCount();
        // four issues of three posts, each with its header and divider, less the first header;
        // and each ad once
        assertEquals(4 * 5 - 1 + 3, firstPage);

        // Because the first header is left out, the first child row is the newest issue's first
        // post.
        TextView firstTitle = activity.mLvArticle.getChildAt(0).findViewById(R.id.article_title);
        assertEquals("第6期 文章1", firstTitle.getText().toString());
        assertEquals(3, activity.adapter.getItemViewType(1));
        // Row 1 is an ad row. It carries the first ad's linkUrl in its description.
        assertEquals(server.list("indexAds").getJSONObject(0).getString("linkUrl"), activity.adapter.getArticle(1).getDescription());
        assertEquals(8, activity.adapter.getItemViewType(2));
        assertEquals(9, activity.adapter.getItemViewType(3));
        // The end-of-feed tip stays hidden while more pages remain.
        assertEquals(View.GONE, activity.bird_tips_view.getVisibility());

        activity.scrollView.fullScroll(View.FOCUS_DOWN);
        // Scrolling to the bottom and dragging up 600 pixels triggers load-more. The tip appears
        // once the feed has run out, and the extra second lets any late page arrive.
        drag(activity.mainRefresh, -600);
        settle(() -> activity.bird_tips_view.getVisibility() == View.VISIBLE);
        pass(1000);

        // Two more issues of five rows each: 22 + 10 = 32 rows. Row 30, second from the end, is
        // the oldest issue's third post.
        assertEquals(firstPage + 2 * 5, activity.adapter.getItemCount());
        assertEquals("第1期 文章3", activity.adapter.getArticle(firstPage + 2 * 5 - 2).getTitle());
        assertEquals(RefreshState.None, activity.mainRefresh.getState());
        // No row-list use was reported from a worker thread during the whole paging run.
        assertEquals(new ArrayList<>(), offMain);
    }

    @Test
    public void failedLoadMoreClosesTheFooterAndKeepsTheRows() throws Exception {
        MainBakActivity activity = open();
        pass(500);
        int rows = activity.adapter.getItemCount();
        String baseUrl = ApiEndpoints.baseUrl;
        // a host that takes the connection and never answers, until the line drops
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The base URL is pointed at the silent host only until the request is in flight. The
            // finally block restores it so a failed wait cannot leave later tests aimed at a dead
            // port.
            ApiEndpoints.baseUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            activity.scrollView.fullScroll(View.FOCUS_DOWN);
            drag(activity.mainRefresh, -600);
            settle(() -> activity.mainRefresh.getState() == RefreshState.Loading);
        } finally {
            ApiEndpoints.baseUrl = baseUrl;
        }
        settle(() -> activity.mainRefresh.getState() == RefreshState.None);
        // After the failure the footer closes, no rows are lost, and no end tip is shown.
        assertEquals(rows, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.bird_tips_view.getVisibility());
    }

    @Test
    public void secondFloorShowsTheCurrentIssueAndSharesItsPoster() throws Exception {
        MainBakActivity activity = open();
        View floor = activity.findViewById(R.id.second_floor_content);
        assertEquals("小鸟 2026.06", activity.magazines_name.getText().toString());
        assertEquals("2026.06", activity.magazines_time.getText().toString());
        assertEquals("2026年第6期", activity.articleList.getText().toString().trim());

        // A 1200-pixel downward drag opens the second floor. The wait also requires its content to
        // be fully opaque, which means the opening animation has finished.
        drag(activity.mainRefresh, 1200);
        settle(() -> activity.mainRefresh.getState() == RefreshState.TwoLevel && floor.getAlpha() == 1f);

        tap(activity.coverShare);
        // Tapping share swaps the share button for the share panel.
        assertEquals(View.VISIBLE, activity.viewShare.getVisibility());
        assertEquals(View.GONE, activity.coverShare.getVisibility());
        tap(activity.findViewById(R.id.share_copy));
        assertEquals("期刊封面已保存至相册", ShadowToast.getTextOfLatestToast());

        picturesUnderExternalStorage();
        tap(activity.findViewById(R.id.share_more));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Starts made earlier, such as permission requests, are skipped until the chooser appears.
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The shared poster goes out as an image through the app's FileProvider.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.gz.bird.fileprovider/"));
        assertEquals(View.GONE, activity.viewShare.getVisibility());

        tap(activity.coverShare);
        // This share target closes the panel and brings the share button back.
        tap(activity.findViewById(R.id.share_wx));
        assertEquals(View.GONE, activity.viewShare.getVisibility());
        assertEquals(View.VISIBLE, activity.coverShare.getVisibility());

        tap(activity.viewCover);
        // Tapping the cover closes the second floor, and its content fades back to transparent.
        settle(() -> activity.mainRefresh.getState() == RefreshState.None && floor.getAlpha() == 0f);
    }

    @Test
    public void logoOpensThePersonalCentre() throws Exception {
        MainBakActivity activity = open();
        tap(activity.index_logo);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Permission requests launched when the screen opened go through BridgeActivity, so those
        // starts are skipped first.
        while (next.getComponent().getClassName().equals(BridgeActivity.class.getName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(PersonalActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void updateIsOfferedOnlyWhenTheServerHasANewerVersion() throws Exception {
        server.list("appVersions").add(JSON.parseObject("{\"innerVersion\":77,\"isForce\":\"0\",\"linkUrl\":\""
                + server.baseUrl() + "files/little_bird.apk\"}"));
        MainBakActivity activity = open();
        settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.update_btn));
        // The first screen is destroyed here, and the controller is cleared so close() does not
        // destroy it again.
        controller.destroy();
        controller = null;

        // Resetting the shadow dialog state means any later dialog must come from the second
        // screen.
        ShadowDialog.reset();
        // Only records at 76 or below remain, and the test expects none of them to count as newer.
        server.list("appVersions").removeIf(v -> ((JSONObject) v).getIntValue("innerVersion") > 76);
        open();
        pass(1000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void deniedPermissionsLeadToTheSettingsDialog() throws Exception {
        MainBakActivity activity = open();
        // The first start on opening is the permission bridge. It is rebuilt from that intent so
        // its request can be answered directly.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(BridgeActivity.class.getName(), request.getComponent().getClassName());

        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, request).setup().get();
        String[] asked = shadowOf(bridge).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every asked permission is denied. The screen should then show an AlertDialog leading to
        // settings.
        bridge.onRequestPermissionsResult(2, asked, denied);

        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("部分权限被你禁止了"));
    }
}
