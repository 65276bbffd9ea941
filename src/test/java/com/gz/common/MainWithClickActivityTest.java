/*
 * Runs MainWithClickActivity against the stub server with touch gestures from ScreenDriver. The
 * tests cover pages of articles with ads placed after their issue's posts, a drag up to load more
 * and a drag down to refresh, the second floor with the current issue's cover, row taps that open
 * other screens, and the night-mode recolour. open() prepares the ads, then builds the screen
 * under the server's lock so the adapter's list is wrapped before any answer arrives, and waits
 * for the first page. close() destroys each built screen after its test.
 */
package com.gz.common;

import static app.ScreenDriver.drag;
import static app.ScreenDriver.pass;
import static app.ScreenDriver.picturesUnderExternalStorage;
import static app.ScreenDriver.settle;
import static app.ScreenDriver.tap;
import static app.ScreenDriver.watched;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.gz.bird.ui.main.AuthorActivity;
import com.gz.bird.ui.main.CategoryActivity;
import com.gz.bird.ui.main.IndexActivity;
import com.gz.bird.ui.personal.PersonalActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ServerTest;
import app.ui.ApiEndpoints;
import app.ui.AppUtils;
import app.util.ApiClient;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

public class MainWithClickActivityTest extends ServerTest {

    private ActivityController<MainWithClickActivity> controller;
    /**
     * Collects threads other than main that touched the adapter's article list, filled by watched
     * and expected to stay empty. It is a CopyOnWriteArrayList because those threads may add to it
     * at the same time.
     */
    private final List<String> offMain = new CopyOnWriteArrayList<>();

    /**
     * Starts the screen by an intent, as its manifest entry allows, and waits for the first page.
     * The stub server answers under its own lock: holding it keeps the answers back until the rows
     * are watched for threads other than the main one.
     */
    private MainWithClickActivity open() throws InterruptedException {
        // ads 1-3 name the newest issue; each is placed its index after that issue's first post
        for (Object item : server.list("indexAds")) {
            JSONObject ad = (JSONObject) item;
            if (ad.getIntValue("adType") <= 3) {
                ad.put("lbPeriodicalId", "6");
            }
        }
        synchronized (server) {
            controller = Robolectric.buildActivity(MainWithClickActivity.class, new Intent()).setup();
            // The wrap happens before the lock is released, so every write from the first answer
            // on passes through it.
            controller.get().adapter.articles = watched(controller.get().adapter.articles, offMain);
        }
        MainWithClickActivity activity = controller.get();
        // The screen counts as ready once a row of view type 9 and one of type 5 are in the
        // adapter and the issue name is set; pass then gives layout a further 500 ms.
        settle(() -> positionOf(activity, 9) > 0 && positionOf(activity, 5) > 0 && activity.magazines_name.length() > 0);
        pass(500);
        return activity;
    }

    @After
    public void close() {
        if (controller != null) {
            // Null when a test failed before open() built the screen.
            controller.destroy();
        }
    }

    /**
     * Returns the first adapter position with the given view type, or -1 when there is none.
     */
    private static int positionOf(MainWithClickActivity activity, int viewType) {
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            if (activity.adapter.getItemViewType(i) == viewType) {
                return i;
            }
        }
        return -1;
    }

    private static View row(MainWithClickActivity activity, int position) throws InterruptedException {
        // Scrolls first so that the holder is laid out; for a position not laid out,
        // findViewHolderForAdapterPosition gives null and itemView would throw.
        activity.recyclerView.scrollToPosition(position);
        pass(100);
        RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    @Test
    public void feedPagesWithAdsAfterTheirIssuesPostsAndRefreshesToPageOne() throws Exception {
        MainWithClickActivity activity = open();
        TextView firstTitle = row(activity, 0).findViewById(R.id.article_title);
        assertEquals("第6期 文章1", firstTitle.getText().toString());
        // Row 1 has view type 3, the ad row, which the tap test below shows opens the ad's link.
        assertEquals(3, activity.adapter.getItemViewType(1));
        int firstPage = activity.adapter.getItemCount();

        // Scrolled to the last row, an upward drag of 600 loads the next page, which adds ten rows
        // (2 × 5). The row at firstPage + 8 is then the second-to-last new row, checked by its
        // title.
        activity.recyclerView.scrollToPosition(firstPage - 1);
        pass(100);
        drag(activity.refreshLayout, -600);
        settle(() -> activity.adapter.getItemCount() == firstPage + 2 * 5);
        assertEquals("第1期 文章3", activity.adapter.getArticle(firstPage + 2 * 5 - 2).getTitle());

        // Tapping profile scrolls the list back to the top, as first visible position 0 shows. A
        // downward drag of 300 then refreshes, and the count returns to the first page alone.
        tap(activity.profile);
        pass(1000);
        assertEquals(0, ((androidx.recyclerview.widget.LinearLayoutManager) activity.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        drag(activity.refreshLayout, 300);
        settle(() -> activity.adapter.getItemCount() == firstPage && activity.refreshLayout.getState() == RefreshState.None);
        // No write to the article list happened off the main thread during the first load, the
        // load-more or the refresh.
        assertEquals(new ArrayList<>(), offMain);
    }

    @Test
    public void adsAreAskedForOnceThePageIsIn() throws Exception {
        List<String> answered = new CopyOnWriteArrayList<>();
        // Collects every StubServer log message; the filter below counts the lines that start with
        // the ad path and a space.
        Handler log = new Handler() {
            @Override
            public void publish(LogRecord record) {
                answered.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        StubServer.LOG.addHandler(log);
        try {
            open();
            // Reads ApiClient's private static CLIENT by reflection to reach OkHttp's dispatcher.
            // When no call is running or queued, every request the screen made has been answered,
            // so the count below is final.
            Field client = ApiClient.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            settle(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            // Exactly one request for the index ads across all of open().
            assertEquals(1, answered.stream().filter(line -> line.startsWith("api/lb_ad/get_index_ad ")).count());
        } finally {
            StubServer.LOG.removeHandler(log);
        }
    }

    @Test
    public void failedRefreshClosesTheHeaderAndKeepsTheRows() throws Exception {
        MainWithClickActivity activity = open();
        int rows = activity.adapter.getItemCount();
        // The base URL is static and shared, so it is saved and put back in finally; otherwise
        // later tests would talk to the silent port.
        String baseUrl = ApiEndpoints.baseUrl;
        // a host that takes the connection and never answers, until the line drops
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ApiEndpoints.baseUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            drag(activity.refreshLayout, 300);
            settle(() -> activity.refreshLayout.getState() == RefreshState.Refreshing);
        } finally {
            ApiEndpoints.baseUrl = baseUrl;
        }
        // After the failure the header closes and the earlier rows stay as they were.
        settle(() -> activity.refreshLayout.getState() == RefreshState.None);
        assertEquals(rows, activity.adapter.getItemCount());
    }

    @Test
    public void secondFloorOpensWithTheCurrentIssueAndBackClosesItThenExits() throws Exception {
        MainWithClickActivity activity = open();
        View floor = activity.findViewById(R.id.second_floor_content);
        // The header texts come from the newest issue loaded in open().
        assertEquals("小鸟 2026.06", activity.magazines_name.getText().toString());
        assertEquals("2026.06", activity.magazines_time.getText().toString());
        assertEquals("2026年第6期", activity.articleList.getText().toString().trim());

        // A long drag of 1200 goes past refresh into the second floor (TwoLevel), where the
        // content fades in to alpha 1; tapping the cover closes it again, back to alpha 0.
        drag(activity.refreshLayout, 1200);
        settle(() -> activity.refreshLayout.getState() == RefreshState.TwoLevel && floor.getAlpha() == 1f);
        tap(activity.viewCover);
        settle(() -> activity.refreshLayout.getState() == RefreshState.None && floor.getAlpha() == 0f);

        drag(activity.refreshLayout, 1200);
        settle(() -> activity.refreshLayout.getState() == RefreshState.TwoLevel);
        // Back while the second floor is open only closes it, and the screen stays.
        activity.onBackPressed();
        settle(() -> activity.refreshLayout.getState() == RefreshState.None);
        assertFalse(activity.isFinishing());

        // On the plain feed the first back only toasts a hint, and the next back finishes the
        // screen.
        activity.onBackPressed();
        pass(100);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void coverIsSavedAndSharedFromTheSecondFloor() throws Exception {
        MainWithClickActivity activity = open();
        drag(activity.refreshLayout, 1200);
        settle(() -> activity.refreshLayout.getState() == RefreshState.TwoLevel);

        // Tapping share swaps the share button for the share panel, and share_copy saves the cover
        // to the gallery.
        tap(activity.coverShare);
        assertEquals(View.VISIBLE, activity.viewShare.getVisibility());
        assertEquals(View.GONE, activity.coverShare.getVisibility());
        tap(activity.findViewById(R.id.share_copy));
        assertEquals("期刊封面已保存至相册", ShadowToast.getTextOfLatestToast());

        // Prepared before share_more, which sends the cover as a FileProvider content stream
        // inside a chooser and then hides the panel.
        picturesUnderExternalStorage();
        tap(activity.findViewById(R.id.share_more));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.gz.bird.fileprovider/"));
        assertEquals(View.GONE, activity.viewShare.getVisibility());

        // share_moments hides the panel and brings the share button back; share_close hides the
        // panel too.
        tap(activity.coverShare);
        tap(activity.findViewById(R.id.share_moments));
        assertEquals(View.GONE, activity.viewShare.getVisibility());
        assertEquals(View.VISIBLE, activity.coverShare.getVisibility());
        tap(activity.coverShare);
        tap(activity.findViewById(R.id.share_close));
        assertEquals(View.GONE, activity.viewShare.getVisibility());
    }

    @Test
    public void rowTapsOpenTheArticleLinkIssueAuthorAndCategory() throws Exception {
        MainWithClickActivity activity = open();
        // Row 0 is the newest post, so its tap opens the browser by articleId; the ad row opens it
        // by loadUrl with the first ad's linkUrl.
        tap(row(activity, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(116, next.getIntExtra("articleId", 0));

        tap(row(activity, positionOf(activity, 3)));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.list("indexAds").getJSONObject(0).getString("linkUrl"), next.getStringExtra("loadUrl"));

        // View types 6, 8 and 9 open the issue index, the author and the category, each with its
        // id as a string extra.
        tap(row(activity, positionOf(activity, 6)));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("id"));

        tap(row(activity, positionOf(activity, 8)));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));

        tap(row(activity, positionOf(activity, 9)));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void logoOpensThePersonalCentre() throws Exception {
        MainWithClickActivity activity = open();
        tap(activity.index_logo);
        assertEquals(PersonalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nightModeSwitchRecoloursTheHeaderAndRows() throws Exception {
        MainWithClickActivity activity = open();
        // as the personal centre's switch does: store the mode, then the mask screen tells the screens
        AppUtils.setNightModeEnabled(true);
        // Building the mask screen is what notifies the open screens. The two passes give it 1600
        // ms and then 500 more before any colour is read.
        Robolectric.buildActivity(NightModeChangeMaskActivity.class).setup();
        pass(1600);
        pass(500);

        // In night mode the issue name and the article titles take these lighter greys.
        assertEquals(Color.parseColor("#CCCCCC"), activity.magazines_name.getCurrentTextColor());
        TextView firstTitle = row(activity, 0).findViewById(R.id.article_title);
        assertEquals(Color.parseColor("#E0E0E0"), firstTitle.getCurrentTextColor());
    }
}
