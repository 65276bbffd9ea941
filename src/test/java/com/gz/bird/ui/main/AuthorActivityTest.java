/*
 * Tests the author page: its profile and post list loaded from the test server, preview posts that
 * are dimmed and refuse to open, and row rebinding that must undo that dimming. It also covers a
 * swipe that scrolls the refresh layout to the last post and sharing through the share popup. open
 * starts the page for an author id and polls until the name and a first row appear. tearDown
 * destroys the page and turns UMShareAPI.shareSucceeds back off. shown is also used by
 * CategoryActivityTest.
 */
package com.gz.bird.ui.main;

import static com.gz.bird.ui.main.IndexActivityTest.click;
import static com.gz.bird.ui.main.IndexActivityTest.popupView;
import static app.ScreenDriver.drag;
import static app.ScreenDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.common.BrowserActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.ServerTest;

public class AuthorActivityTest extends ServerTest {

    ActivityController<AuthorActivity> controller;

    AuthorActivity open(String id) throws Exception {
        // The controller is kept so tearDown can destroy the activity.
        controller = Robolectric.buildActivity(AuthorActivity.class, new Intent().putExtra("id", id)).setup();
        AuthorActivity activity = controller.get();
        // ticked() runs first in every poll and always returns true, so each check also lets 50 ms
        // of looper time pass; without it the refresh layout's animation never completes.
        waitFor(() -> ticked() && activity.name.getText().length() > 0 && activity.recyclerView.getChildCount() > 0);
        return activity;
    }

    /** Lets the refresh layout's animation time pass, as it does on a device. */
    static boolean ticked() {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return true;
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        UMShareAPI.shareSucceeds = false;
    }

    @Test
    public void authorPageShowsProfileAndPostsAndOpensArticle() throws Exception {
        AuthorActivity activity = open("3");
        assertEquals("安可", activity.name.getText().toString());
        assertEquals("插画师与专栏作者。", activity.info.getText().toString());
        // Author 3 has four posts; row 0 is the preview described below.
        assertEquals(4, activity.recyclerView.getAdapter().getItemCount());
        assertTrue(IndexActivityTest.texts(activity.recyclerView).contains("第1期 文章2"));

        // row 0 is post 102, a preview: dimmed and not yet readable
        View preview = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(0.5f, preview.findViewById(R.id.iv_bg1).getAlpha(), 0.01f);
        // A preview only toasts and starts nothing.
        click(preview);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Scrolled first so that row 1's holder is laid out; findViewHolderForAdapterPosition
        // returns null for rows that are not.
        activity.recyclerView.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        click(activity.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(104, article.getIntExtra("articleId", 0));
    }

    @Test
    public void previewRowReusedForAPostIsNotDimmed() throws Exception {
        AuthorActivity activity = open("3");
        // row 0 (post 102, a preview) bound again to row 1 (post 104), as scrolling reuses rows
        RecyclerView.ViewHolder row = activity.recyclerView.findViewHolderForAdapterPosition(0);
        // Calling the adapter directly rebinds the holder without scrolling, the same step
        // RecyclerView takes when it reuses a row.
        activity.articleAdapter.onBindViewHolder(row, 1);
        assertEquals(1f, row.itemView.findViewById(R.id.iv_bg1).getAlpha(), 0.01f);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.iv_mask).getVisibility());
    }

    /** Whether the list's row at position is laid out and wholly on screen. */
    public static boolean shown(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        Rect rect = new Rect();
        // getGlobalVisibleRect is false when nothing is visible, and comparing heights rejects a
        // row clipped at an edge, so only a wholly visible row counts.
        return holder != null && holder.itemView.getGlobalVisibleRect(rect) && rect.height() == holder.itemView.getHeight();
    }

    @Test
    public void swipeReachesTheLastPost() throws Exception {
        AuthorActivity activity = open("3");
        // Row 3 starts below the visible area.
        assertFalse(shown(activity.recyclerView, 3));
        // A negative distance moves the finger upward, scrolling the list toward its end.
        drag(activity.refreshLayout, -600);
        settle(() -> shown(activity.recyclerView, 3));
        click(activity.recyclerView.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(117, shadowOf(activity).getNextStartedActivity().getIntExtra("articleId", 0));
    }

    @Test
    public void shareAuthorToWeChatThroughSharePop() throws Exception {
        AuthorActivity activity = open("3");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_share).getVisibility());
        click(activity.findViewById(R.id.iv_share));
        assertEquals("请查看安可在晨星阅读的最新文章", activity.sharePop.description);
        assertEquals("https://api.example/api/lb_author/share?id=3", activity.sharePop.url);

        // Installing the WeChat package lets the share go ahead; without it the popup only toasts,
        // as IndexActivityTest shows.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        UMShareAPI.shareSucceeds = true;
        click(popupView(activity, R.id.share_wx));
        // A ProgressDialog shows while sharing runs; idling the looper lets the successful share
        // finish, which hides the dialog and dismisses the popup.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        ShadowLooper.idleMainLooper();
        assertFalse(progress.isShowing());
        assertNull(popupView(activity, R.id.share_wx));

        click(activity.findViewById(R.id.iv_share));
        click(popupView(activity, R.id.share_close));
        assertNull(popupView(activity, R.id.share_close));
    }
}
