/*
 * Checks the special-topic screen. It loads a special's title, introduction and article list from
 * the server page by page, and opens an article in the browser, while an unknown special only
 * toasts the server's message. The paged test attaches 22 new posts to special 2, so the first
 * page fills 20 rows and one load-more brings in the remaining two.
 */
package com.gz.bird.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.gz.common.BrowserActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.ServerTest;

public class SpecialActivityTest extends ServerTest {

    /** Runs what the last taps left queued (ButterKnife re-enables clicks from the main looper). */
    @After
    public void settle() {
        LibTestData.frame();
    }

    @Test
    public void showsTheSpecialWithPagedArticlesAndOpensOne() throws Exception {
        JSONObject special = server.find("specials", "id", 2, "");
        // Adding 22 posts makes the list span two pages of 20.
        JSONArray postIds = LibTestData.addPosts(server, 22, "专题文章");
        special.put("postIds", postIds);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SpecialActivity.class).putExtra("", "2");
        SpecialActivity activity = Robolectric.buildActivity(SpecialActivity.class, start).setup().get();
        // Both conditions are polled together, with frames in between, because the list and the
        // title are filled at different moments.
        waitFor(() -> {
            LibTestData.frame();
            // The adapter fills on OkHttp's thread; the title comes with the updater it posts after.
            return activity.adapter.getItemCount() == 20 && special.getString("title").equals(activity.title.getText().toString());
        });
        assertEquals(special.getString("title"), activity.title.getText().toString());
        assertEquals(special.getString("introduction"), activity.info.getText().toString());
        TextView first = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.article_title);
        assertEquals("专题文章1", first.getText().toString());

        // Pulling up loads the last two articles, and no more are asked for.
        activity.refreshLayout.autoLoadMore();
        waitFor(() -> {
            LibTestData.frame();
            return activity.adapter.getItemCount() == 22 && activity.refreshLayout.getState() == RefreshState.None;
        });
        // A second pull is refused and returns false, since the last page has arrived.
        assertFalse(activity.refreshLayout.autoLoadMore());

        // Lets the load-more animation and the layout settle, so row 21 has a view holder to
        // click.
        LibTestData.frame();
        activity.recyclerView.findViewHolderForAdapterPosition(21).itemView.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), article.getComponent().getClassName());
        // Row 21 is the last article, so its id is the 22nd of those added.
        assertEquals(postIds.getIntValue(21), article.getIntExtra("articleId", 0));
    }

    @Test
    public void anUnknownSpecialShowsTheServerMessage() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SpecialActivity.class).putExtra("", "999");
        SpecialActivity activity = Robolectric.buildActivity(SpecialActivity.class, start).setup().get();
        waitFor(() -> {
            LibTestData.frame();
            return ShadowToast.showedToast("专题不存在");
        });
        // An unknown special adds no rows.
        assertEquals(0, activity.adapter.getItemCount());
    }
}
