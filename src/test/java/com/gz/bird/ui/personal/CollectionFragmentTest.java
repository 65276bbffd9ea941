/*
 * Tests the collections tab of PersonalActivity against the test server. The collected article ids
 * of a seeded user become list rows, and tapping a row opens BrowserActivity with that article id.
 * The list pages twenty at a time, and a CollectionChangeEvent posted on EventBus makes it reload
 * from the server. Each test edits the server's user record before login and start, so the first
 * load already sees the seeded data.
 */
package com.gz.bird.ui.personal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.gz.bird.R;
import com.gz.common.BrowserActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import app.model.CollectionChangeEvent;

public class CollectionFragmentTest extends PersonalTestBase {

    /** Swipes to the collections tab. */
    CollectionFragment collections(PersonalActivity activity) {
        // The cast relies on index 1 of activity.fragments holding the CollectionFragment, the tab
        // the pager now shows.
        activity.viewPager.setCurrentItem(1);
        return (CollectionFragment) activity.fragments.get(1);
    }

    @Test
    public void showsTheUsersCollectionsAndOpensOne() throws Exception {
        server.users().get("13800138000").put("collect", new JSONArray(java.util.Arrays.asList(101, 104)));
        login("13800138000");
        PersonalActivity activity = start(PersonalActivity.class, new Intent());
        CollectionFragment collections = collections(activity);
        // The wait also requires a laid-out child, so getChildAt(0) below is not null.
        waitForList(() -> collections.collectionAdapter.getItemCount() == 2 && collections.recyclerView.getChildCount() > 0);
        assertEquals(View.GONE, collections.noData.getVisibility());
        View first = collections.recyclerView.getChildAt(0);
        assertEquals("第1期 文章1", ((TextView) first.findViewById(R.id.article_title)).getText().toString());
        click(first);
        // The click must start the article screen, with the first collected id, 101, passed as
        // articleId.
        Intent browser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(101, browser.getIntExtra("articleId", 0));
    }

    @Test
    public void pagesByTwentyAndRefreshesOnACollectChange() throws Exception {
        JSONArray many = new JSONArray();
        // i % 18 cycles through ids 101 to 118, so the 21 entries repeat 101, 102 and 103. Repeats
        // stay separate rows, which gives 20 rows on the first page and 21 after loading more.
        for (int i = 0; i < 21; i++) {
            many.add(101 + i % 18);
        }
        server.users().get("13800138000").put("collect", many);
        login("13800138000");
        CollectionFragment collections = collections(start(PersonalActivity.class, new Intent()));
        // State None as well as the count means the first load has fully ended before autoLoadMore
        // is called.
        waitForList(() -> collections.collectionAdapter.getItemCount() == 20 && collections.refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        collections.refreshLayout.autoLoadMore();
        waitForList(() -> collections.collectionAdapter.getItemCount() == 21 && collections.refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);

        // the article screen collects one more and tells the list
        server.users().get("13800138000").put("collect", new JSONArray(java.util.Arrays.asList(105)));
        // The fragment reloads from page one on this event, so the count falls to the single new
        // entry instead of growing to 22.
        EventBus.getDefault().post(new CollectionChangeEvent());
        waitForList(() -> collections.collectionAdapter.getItemCount() == 1);
    }
}
