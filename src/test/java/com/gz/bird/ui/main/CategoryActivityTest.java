/*
 * Tests the category page: its title, description and underline colour from the test server, and
 * paging of 20 posts per page with the second page loaded by swiping past the end. It also covers
 * opening a post and copying the share link. open21 adds twelve posts to the server data that all
 * tests share, and tearDown removes every post with an id of 900 or more, so later tests see the
 * seed unchanged. Polls advance the main looper through ticked, as in AuthorActivityTest.
 */
package com.gz.bird.ui.main;

import static com.gz.bird.ui.main.IndexActivityTest.click;
import static com.gz.bird.ui.main.IndexActivityTest.popupView;
import static com.gz.bird.ui.main.AuthorActivityTest.shown;
import static app.ScreenDriver.drag;
import static app.ScreenDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.gz.common.BrowserActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ServerTest;

public class CategoryActivityTest extends ServerTest {

    ActivityController<CategoryActivity> controller;

    CategoryActivity open(String id) throws Exception {
        controller = Robolectric.buildActivity(CategoryActivity.class, new Intent().putExtra("id", id)).setup();
        CategoryActivity activity = controller.get();
        waitFor(() -> ticked() && activity.title.getText().length() > 0 && activity.recyclerView.getChildCount() > 0);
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
        // The server is shared between tests, so the posts open21 added must be removed or the
        // next test would count them.
        server.list("posts").removeIf(post -> ((JSONObject) post).getIntValue("id") >= 900);
    }

    /** 12 more posts in 人物 make 21: a full first page of 20 and a second page of one. */
    CategoryActivity open21() throws Exception {
        for (int i = 0; i < 12; i++) {
            // Cloned so that changing id and title leaves the seeded post intact; ids 900 to 911
            // all match the filter in tearDown.
            JSONObject post = (JSONObject) server.list("posts").getJSONObject(1).clone();
            post.put("id", 900 + i);
            post.put("title", "人物 加篇" + i);
            server.list("posts").add(post);
        }
        return open("1");
    }

    @Test
    public void swipesReachThePageEndLoadTheNextPageAndItsPost() throws Exception {
        CategoryActivity activity = open21();
        assertFalse(shown(activity.recyclerView, 19));
        // Page 2 is appended on OkHttp's thread; the updater posted after it finishes the load.
        settle(() -> (activity.adapter.getItemCount() == 21 && activity.refreshLayout.getState() == RefreshState.None) || swipe(activity));
        // Page 1 held 20 posts and page 2 added the 21st, so two pages have been loaded.
        assertEquals(2, activity.pageNo);
        settle(() -> shown(activity.recyclerView, 20) || swipe(activity));
        // Row 20 is the 21st post, the last one added, with index 11 in its title.
        assertTrue(IndexActivityTest.texts(activity.recyclerView.findViewHolderForAdapterPosition(20).itemView).contains("人物 加篇11"));
    }

    /** A finger swipes the list up; false, to keep a poll going. */
    static boolean swipe(CategoryActivity activity) {
        drag(activity.refreshLayout, -600);
        // Always false, so inside a settle condition it only acts and never ends the poll.
        return false;
    }

    @Test
    public void categoryPageShowsTitleColourAndPagedPosts() throws Exception {
        CategoryActivity activity = open21();
        assertEquals("人物", activity.title.getText().toString());
        assertEquals("讲述值得记住的人。", activity.info.getText().toString());
        // The underline's colour equals the category's hex colour as Color.parseColor reads it.
        assertEquals(Color.parseColor("#D7A03C"), ((ColorDrawable) activity.underLine.getBackground()).getColor());
        // Before any swipe only the first page is loaded: 20 of the 21 posts.
        assertEquals(20, activity.adapter.getItemCount());
        activity.recyclerView.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        click(activity.recyclerView.findViewHolderForAdapterPosition(1).itemView);   // post 104
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(104, article.getIntExtra("articleId", 0));
    }

    @Test
    public void shareCategoryCopiesItsLink() throws Exception {
        CategoryActivity activity = open("2");
        click(activity.findViewById(R.id.iv_share));
        assertEquals("这是晨星阅读的文化栏目", activity.sharePop.description);
        // Copying puts the category's share link on the system clipboard.
        click(popupView(activity, R.id.share_copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://api.example/api/lb_subject/share?id=2", clipboard.getText().toString());
    }
}
