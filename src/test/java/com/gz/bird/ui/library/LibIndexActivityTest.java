/*
 * Exercises the library index against the stub server. The index holds a paged list of specials
 * with an author block at position 3, and a block with two article lists, newest and hottest, in
 * pager tabs. The first test checks content and paging, and that each card, author and article
 * opens its screen. The second uses a fixed 720x1280 screen and drives real drag gestures through
 * ScreenDriver until every row of both article lists is wholly visible. swipeUntilShown picks the
 * swipe direction from where the row sits relative to the index's top.
 */
package com.gz.bird.ui.library;

import static app.ScreenDriver.drag;
import static com.gz.bird.ui.main.AuthorActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.gz.bird.ui.main.AuthorActivity;
import com.gz.common.BrowserActivity;
import com.gz.common.PagerSlidingTabStripLib;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


import app.ScreenDriver;
import app.ServerTest;
import app.library.listener.ArticleListFragment;

public class LibIndexActivityTest extends ServerTest {

    /** Runs what the last taps left queued (ButterKnife re-enables clicks from the main looper). */
    @After
    public void settle() {
        LibTestData.frame();
    }

    @Test
    public void showsSpecialsPagedThenAuthorsAndPostsAndOpensThem() throws Exception {
        // Twelve specials, so the first page of ten is full and a second page follows.
        for (int id = 4; id <= 12; id++) {
            // Each new special clones the first one and gets a new id and title; ids 4 to 12
            // follow the server's own three.
            JSONObject special = (JSONObject) server.list("specials").getJSONObject(0).clone();
            special.put("id", id);
            special.put("title", "专题" + id);
            server.list("specials").add(special);
        }
        LibIndexActivity activity = Robolectric.buildActivity(LibIndexActivity.class).setup().get();
        // Both article lists have arrived once postItems holds two lists.
        waitFor(() -> activity.adapter.postItems.size() == 2);
        RecyclerView list = activity.recyclerView;
        // Ten specials with the author block inserted at position 3.
        assertEquals(11, activity.adapter.getItemCount());
        // View type 2 marks the author block's row.
        assertEquals(2, activity.adapter.getItemViewType(3));
        LibTestData.frame();
        TextView firstTitle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.special_title);
        assertEquals("专题1", firstTitle.getText().toString());
        // The card's summary lists its articles' titles.
        TextView firstPosts = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.special_list);
        // One line per article, joined by newlines, in the order the special lists them.
        assertEquals("第1期 文章1\n第2期 文章1\n第3期 文章1\n第4期 文章1", firstPosts.getText().toString());

        // Pulling up loads the second page.
        activity.refreshLayout.autoLoadMore();
        // The two specials of the second page make 12 plus the author block, 13 items, so the last
        // special sits at position 12.
        waitFor(() -> activity.adapter.getItemCount() == 13);
        assertEquals("专题12", activity.adapter.getItem(12).getTitle());

        // A special card opens the special.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent special = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialActivity.class.getName(), special.getComponent().getClassName());
        assertEquals("1", special.getStringExtra(""));

        // The author block: its header opens the author picker, a card opens that author.
        list.scrollToPosition(3);
        LibTestData.frame();
        View block = list.findViewHolderForAdapterPosition(3).itemView;
        block.findViewById(R.id.author_header).performClick();
        assertEquals(AuthorSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RecyclerView authors = block.findViewById(R.id.author_list);
        assertEquals(5, authors.getAdapter().getItemCount());
        LibTestData.frame();
        TextView name = authors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name);
        authors.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent author = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), author.getComponent().getClassName());
        // The expected id is looked up on the server by the author name the card shows.
        assertEquals(server.find("authors", "name", name.getText().toString(), "").getString("id"), author.getStringExtra("id"));

        // The newest posts page lists the newest post first, the hot page the most collected; a
        // tap opens the article.
        LibTestData.frame();
        // The first ArticleListFragment found is the newest tab and the second is the hot tab.
        Object[] tabs = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ArticleListFragment).toArray();
        RecyclerView posts = ((ArticleListFragment) tabs[0]).recyclerView;
        RecyclerView hot = ((ArticleListFragment) tabs[1]).recyclerView;
        assertEquals(5, posts.getAdapter().getItemCount());
        // The newest list starts with the latest issue's article, and the hot list with the most
        // collected one.
        assertEquals("第6期 文章3", ((TextView) posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.article_title)).getText().toString());
        assertEquals("第1期 文章1", ((TextView) hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.article_title)).getText().toString());
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), article.getComponent().getClassName());
        // The article id is passed as an int extra, and postItems element 0 is the newest list.
        assertEquals(activity.adapter.postItems.get(0).get(0).getId(), article.getIntExtra("articleId", 0));
    }

    /**
     * On a 720x1280 screen, swipes of the index bring each newest and each hottest post wholly
     * on screen; the hot list's preview post is as tall as its content, under a mask of that size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void swipesBringEveryNewestAndHottestPostOnScreen() throws Exception {
        LibIndexActivity activity = Robolectric.buildActivity(LibIndexActivity.class).setup().get();
        waitFor(() -> activity.adapter.postItems.size() == 2);
        LibTestData.frame();
        // Swipes up until the index has laid out position 3, the post block.
        ScreenDriver.settle(() -> activity.recyclerView.findViewHolderForAdapterPosition(3) != null
                || swipe(activity, -400));
        LibTestData.frame();
        Object[] tabs = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ArticleListFragment).toArray();
        RecyclerView newest = ((ArticleListFragment) tabs[0]).recyclerView;
        RecyclerView hot = ((ArticleListFragment) tabs[1]).recyclerView;
        // Brings each of the five newest posts wholly into view in turn.
        for (int i = 0; i < 5; i++) {
            swipeUntilShown(activity, newest, i);
        }

        View block = activity.recyclerView.findViewHolderForAdapterPosition(3).itemView;
        PagerSlidingTabStripLib strip = block.findViewById(R.id.pager_tab);
        ((ViewGroup) strip.getChildAt(0)).getChildAt(1).performClick();
        // the pager scrolls to the page as the screen is drawn, which Robolectric leaves to a test
        LibTestData.frame();
        // A full-screen draw at 720x1280, matching the qualifier of 360x640 dp at xhdpi's factor
        // of 2.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        for (int i = 0; i < 5; i++) {
            swipeUntilShown(activity, hot, i);
        }
        // The hot list's third post is the notice, shown as the preview row checked below.
        assertTrue(activity.adapter.postItems.get(1).get(2).isNotice());
        View preview = hot.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, preview.findViewById(R.id.iv_mask).getVisibility());
        // The row is exactly as tall as its image, and the mask matches that height.
        assertEquals(preview.findViewById(R.id.iv_bg1).getHeight(), preview.getHeight());
        assertEquals(preview.getHeight(), preview.findViewById(R.id.iv_mask).getHeight());

        // The last hot post opens its article.
        hot.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(activity.adapter.postItems.get(1).get(4).getId(), article.getIntExtra("articleId", 0));
    }

    /** Swipes the index toward the row at position of list until that row is wholly on screen. */
    static void swipeUntilShown(LibIndexActivity activity, RecyclerView list, int position) throws Exception {
        ScreenDriver.settle(() -> {
            if (shown(list, position)) {
                return true;
            }
            // a row not laid out, or below the index's top, is reached by swiping up
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            // Screen coordinates of the index and of the row; element 1 holds y.
            int[] top = new int[2];
            int[] at = new int[2];
            activity.recyclerView.getLocationOnScreen(top);
            if (row != null) {
                row.itemView.getLocationOnScreen(at);
            }
            // A row above the index's top needs a +400 swipe to come back down, and any other row,
            // laid out or not, gets -400. For example, a row at y=100 with the index at y=200
            // gives +400.
            return swipe(activity, row != null && at[1] < top[1] ? 400 : -400);
        });
    }

    /** A finger swipes the index dy pixels; false, to keep a poll going. */
    static boolean swipe(LibIndexActivity activity, int dy) {
        drag(activity.refreshLayout, dy);
        return false;
    }
}
