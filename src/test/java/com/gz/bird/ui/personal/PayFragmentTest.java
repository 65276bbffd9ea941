/*
 * Tests the purchased tab of PersonalActivity, which holds two child tabs: exchanged articles and
 * bought books. Rows come from the test server's user record. Article rows open BrowserActivity
 * with the article id, and book rows open LibPdfDetailActivity. Both lists page twenty at a time.
 * Leaving and re-entering the tab keeps exactly two child fragments.
 */
package com.gz.bird.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.gz.bird.R;
import com.gz.bird.ui.library.LibPdfDetailActivity;
import com.gz.common.BrowserActivity;

import org.junit.Test;

public class PayFragmentTest extends PersonalTestBase {

    /**
     * Set by purchased(), and used to read started intents and switch tabs.
     */
    PersonalActivity activity;

    /** Opens the purchased tab of a logged-in subscriber. */
    PayFragment purchased() throws InterruptedException {
        // The wait covers the second child's view as well, so both child tabs are built before a
        // test uses them.
        login("13800138000");
        activity = start(PersonalActivity.class, new Intent());
        waitFor(() -> activity.userInfo != null);
        activity.viewPager.setCurrentItem(3);
        PayFragment pay = (PayFragment) activity.fragments.get(3);
        waitFor(() -> pay.fragments.size() == 2 && pay.fragments.get(1).getView() != null);
        return pay;
    }

    @Test
    public void paidArticlesWithExchangeCountAndPaidBooksOpen() throws Exception {
        server.users().get("13800138000").put("exchanged", new JSONArray(java.util.Arrays.asList(103)));
        server.users().get("13800138000").put("books", new JSONArray(java.util.Arrays.asList(2)));
        PayFragment pay = purchased();
        PayArticleFragment articles = (PayArticleFragment) pay.fragments.get(0);
        // Requiring one laid-out child lets getChildAt(0) be clicked.
        waitForList(() -> articles.adapter.getItemCount() == 1 && articles.recyclerView.getChildCount() == 1);
        assertEquals("2次", articles.exchange_num.getText().toString());
        click(articles.recyclerView.getChildAt(0));
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(103, article.getIntExtra("articleId", 0));

        pay.viewPager.setCurrentItem(1);
        PayPdfFragment books = (PayPdfFragment) pay.fragments.get(1);
        waitForList(() -> books.adapter.getItemCount() == 1 && books.recyclerView.getChildCount() == 1);
        assertEquals("电子书2", ((TextView) books.recyclerView.getChildAt(0).findViewById(R.id.article_title)).getText().toString());
        click(books.recyclerView.getChildAt(0));
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(LibPdfDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("2", book.getStringExtra(""));
    }

    @Test
    public void bothListsPageByTwenty() throws Exception {
        JSONArray posts = new JSONArray();
        JSONArray books = new JSONArray();
        for (int i = 0; i < 21; i++) {
            // Posts cycle through ids 101 to 118 and books through 1 to 3. Each of the 21 entries
            // is its own row, which gives 20 rows on the first page and 21 after loading more.
            posts.add(101 + i % 18);
            books.add(1 + i % 3);
        }
        server.users().get("13800138000").put("exchanged", posts);
        server.users().get("13800138000").put("books", books);
        PayFragment pay = purchased();
        PayArticleFragment articles = (PayArticleFragment) pay.fragments.get(0);
        PayPdfFragment bought = (PayPdfFragment) pay.fragments.get(1);
        waitForList(() -> articles.adapter.getItemCount() == 20 && articles.refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None
                && bought.adapter.getItemCount() == 20 && bought.refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        // Both lists were idle in the wait above, so each loads its second page from a finished
        // first load.
        articles.refreshLayout.autoLoadMore();
        bought.refreshLayout.autoLoadMore();
        waitForList(() -> articles.adapter.getItemCount() == 21 && bought.adapter.getItemCount() == 21);
    }

    @Test
    public void returningToThePurchasedTabKeepsItsTwoTabs() throws Exception {
        PayFragment pay = purchased();
        // Leaving for tab 0 destroys the purchased tab's view, as the wait shows. Coming back
        // recreates it, and fragments must still hold exactly two entries.
        activity.viewPager.setCurrentItem(0);
        waitFor(() -> pay.getView() == null);
        activity.viewPager.setCurrentItem(3);
        waitFor(() -> pay.getView() != null);
        assertEquals(2, pay.fragments.size());
    }
}
