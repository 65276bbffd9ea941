/*
 * Robolectric tests of the main feed screen against the stub server from ServerTest. They cover
 * paging and refresh, the header following the issue on screen, ads and catalog, special and
 * library rows placed by row type, row taps, the second floor, the personal centre, the
 * continue-reading dialog, night mode, the first-run tips, back presses and a launch link. Most
 * tests start from MainScreen.open, drive gestures through MainScreen helpers, and then poll with
 * settle or wait with pass before asserting. Shared static state (the server's ad list,
 * ApiEndpoints.baseUrl, APP.channel) is changed only inside try blocks and restored in finally, so
 * later tests see the defaults.
 */
package com.gz.bird.ui.main;

import static app.ScreenDriver.watched;
import static com.gz.bird.ui.main.MainScreen.drag;
import static com.gz.bird.ui.main.MainScreen.open;
import static com.gz.bird.ui.main.MainScreen.pass;
import static com.gz.bird.ui.main.MainScreen.pullIntoSecondFloor;
import static com.gz.bird.ui.main.MainScreen.pullToRefresh;
import static com.gz.bird.ui.main.MainScreen.pullUpAtTheEnd;
import static com.gz.bird.ui.main.MainScreen.row;
import static com.gz.bird.ui.main.MainScreen.rowTypes;
import static com.gz.bird.ui.main.MainScreen.settle;
import static com.gz.bird.ui.main.MainScreen.showRow;
import static com.gz.bird.ui.main.MainScreen.tapRow;
import static com.gz.bird.ui.main.MainScreen.texts;
import static com.gz.bird.ui.main.MainScreen.withText;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.gz.bird.model.ArticleModel;
import com.gz.bird.model.MagazineModel;
import com.gz.bird.ui.library.LibIndexActivity;
import com.gz.bird.ui.library.SpecialActivity;
import com.gz.bird.ui.personal.PersonalActivity;
import com.gz.common.APP;
import com.gz.common.BrowserActivity;
import com.gz.common.NightModeChangeMaskActivity;
import com.gz.common.PagerSlidingTabStrip;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ServerTest;
import app.index.ui.ArticleAdapter;
import app.ui.ApiEndpoints;
import app.ui.AppUtils;
import app.util.SpUtils;

public class MainActivityTest extends ServerTest {

    private static List<String> titles(List<MagazineModel> magazines) {
        // Keeps feed order, so the expected issues can be compared as one list.
        List<String> titles = new ArrayList<>();
        for (MagazineModel magazine : magazines) {
            titles.add(magazine.getTitle());
        }
        return titles;
    }

    private static JSONObject ad(int adType) {
        // Returns the stub server's own ad object, not a copy made here. A put on it therefore
        // changes what the next opened screen loads. A missing adType fails the test with an
        // AssertionError.
        for (Object ad : server.list("indexAds")) {
            if (((JSONObject) ad).getIntValue("adType") == adType) {
                return (JSONObject) ad;
            }
        }
        throw new AssertionError("no ad of type " + adType);
    }

    private static void assertOpens(Intent intent, Class<?> screen, String key, Object value) {
        // Checks the target screen by class name and exactly one extra. SpecialActivity is checked
        // under the empty key.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getExtras().get(key));
    }

    /** Scrolls so that the row is first on screen, then lets the list settle as after a finger's scroll. */
    private static void scrollRowToTop(MainActivity activity, int position) throws InterruptedException {
        ((LinearLayoutManager) activity.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        // The 100 ms pass lets the jump lay out. The 2-pixel smooth scroll then makes the list
        // change scroll state, so the screen's scroll handling runs before settle waits for IDLE.
        pass(100);
        activity.recyclerView.smoothScrollBy(0, 2);
        settle(() -> activity.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void feedLoadsPagesFollowsTheIssueOnScreenAndRefreshes() throws Exception {
        MainActivity activity = open();
        assertEquals(asList("小鸟 2026.06", "小鸟 2026.05", "小鸟 2026.04", "小鸟 2026.03"), titles(activity.magazineList));
        assertEquals("小鸟 2026.06", activity.magazines_name.getText().toString());
        assertEquals("2026.06", activity.magazines_time.getText().toString());

        // The header follows the issue whose cover row is on top.
        int issue5 = -1;
        // Looks for the cover row (view type 6) of the issue with id 5. The issue5 < 0 condition
        // stops at the first match, and -1 remains if none exists.
        for (int i = 0; i < activity.adapter.getItemCount() && issue5 < 0; i++) {
            if (activity.adapter.getItemViewType(i) == 6 && activity.adapter.getArticle(i).getId() == 5) {
                issue5 = i;
            }
        }
        scrollRowToTop(activity, issue5);
        assertEquals("小鸟 2026.05", activity.magazines_name.getText().toString());
        assertEquals("2026.05", activity.magazines_time.getText().toString());

        // Pulling up at the end loads page 2: the two oldest issues, a short page that ends the feed.
        pullUpAtTheEnd(activity);
        // Page 2 adds two issues, taking the list from 4 to 6. Because the page is short, the
        // footer then shows the end-of-feed text.
        settle(() -> activity.magazineList.size() == 6);
        assertEquals(asList("小鸟 2026.02", "小鸟 2026.01"), titles(activity.magazineList).subList(4, 6));
        View footer = (View) activity.refreshLayout.getRefreshFooter();
        settle(() -> texts(footer).toString().contains("小鸟在天空消失的日子"));
        // The second-to-last row belongs to issue 1, the oldest. Scrolling it to the top moves the
        // header to the last issue.
        int last = activity.adapter.getItemCount() - 2;
        scrollRowToTop(activity, last);
        assertEquals(1, activity.adapter.getArticle(last).getPeriodicalId());
        assertEquals("小鸟 2026.01", activity.magazines_name.getText().toString());

        // The row count is recorded so the next assert can show that pulling up after the end adds
        // nothing, even after 1500 ms.
        int rows = activity.adapter.getItemCount();
        pullUpAtTheEnd(activity);
        pass(1500);
        assertEquals(rows, activity.adapter.getItemCount());

        // Pull to refresh: page 1 again, with its ads, catalogs and specials.
        activity.recyclerView.scrollToPosition(0);
        pass(200);
        // The list is scrolled to position 0 first, so the pull starts from the top of the feed.
        pullToRefresh(activity);
        // A refresh replaces the feed with page 1 only, so the count drops below rows and the
        // type-12 library row returns.
        settle(() -> activity.adapter.getItemCount() < rows && row(activity, 12) >= 0);
        settle(() -> activity.refreshLayout.getState() == RefreshState.None);
        // After page 1 has loaded again, pageNum holds 2, the next page to ask for, and the end
        // text is gone from the footer.
        assertEquals(2, activity.pageNum);
        assertFalse(texts(footer).toString().contains("小鸟在天空消失的日子"));
    }

    @Test
    public void failedLoadKeepsThePageSoTheNextPullAsksForItAgain() throws Exception {
        MainActivity activity = open();
        String base = ApiEndpoints.baseUrl;
        // Port 1 on loopback refuses connections, so the load fails. The finally block restores
        // the base URL even if settle times out.
        ApiEndpoints.baseUrl = "http://127.0.0.1:1/";
        try {
            pullUpAtTheEnd(activity);
            pass(500);
            settle(() -> activity.refreshLayout.getState() == RefreshState.None);
        } finally {
            ApiEndpoints.baseUrl = base;
        }
        // After the failure the list still has 4 issues and pageNum is still 2, so the next pull
        // asks for page 2 again.
        assertEquals(4, activity.magazineList.size());
        assertEquals(2, activity.pageNum);

        pullUpAtTheEnd(activity);
        settle(() -> activity.magazineList.size() >= 6);
        assertEquals(asList("小鸟 2026.02", "小鸟 2026.01"), titles(activity.magazineList).subList(4, activity.magazineList.size()));
    }

    @Test
    public void currentIssueFillsTheHeaderAndTheSecondFloorOpensAndCloses() throws Exception {
        MainActivity activity = open();
        assertEquals("小鸟 2026.06", activity.magazines_name.getText().toString());
        assertEquals("2026.06", activity.magazines_time.getText().toString());
        // The issue label is trimmed before comparing, so surrounding whitespace in the view's
        // text does not matter.
        assertEquals("2026年第6期", activity.articleList.getText().toString().trim());

        View floor = activity.findViewById(R.id.second_floor_content);
        // The second floor's content starts fully transparent and reaches alpha 1 once pulled
        // into.
        assertEquals(0f, floor.getAlpha(), 0f);
        pullIntoSecondFloor(activity);
        settle(() -> floor.getAlpha() == 1f);

        // The cover view closes the floor, and so does a tap on the floor content further down.
        // Both must return the layout to RefreshState.None with alpha 0.
        activity.viewCover.performClick();
        settle(() -> activity.refreshLayout.getState() == RefreshState.None && floor.getAlpha() == 0f);

        pullIntoSecondFloor(activity);
        settle(() -> floor.getAlpha() == 1f);
        floor.performClick();
        settle(() -> activity.refreshLayout.getState() == RefreshState.None && floor.getAlpha() == 0f);
    }

    @Test
    public void adsAreInsertedAtTheirIndexAsTheRowTypeOfTheirAdType() throws Exception {
        // Gives the ads of types 2 to 6 their target ids on the server's own objects before the
        // screen loads them.
        ad(2).put("lbAuthorId", "3");
        ad(3).put("lbSubjectId", "2");
        ad(4).put("lbRdPeriodicalId", "4");
        ad(5).put("lbPostId", "105");
        ad(6).put("lbSpecialId", 2);
        // Adds a clone of the type-1 ad with a new id and an empty index. The finally block
        // removes it again, so other tests see the original list.
        JSONObject unplaced = (JSONObject) ad(1).clone();
        unplaced.put("id", 17);
        unplaced.put("lbPeriodicalIndex", "");
        server.list("indexAds").add(unplaced);
        MainActivity activity;
        try {
            activity = open();
        } finally {
            server.list("indexAds").remove(unplaced);
        }
        // Ads at indexes 1..6, then the catalog row at 2, the specials at 1..3 and the library entry at 1.
        assertEquals(asList(1, 12, 15, 15, 15, 3, 5, 8, 9, 10, 11, 14), rowTypes(activity).subList(0, 12));
        // Position 5 is the type-3 row for the type-1 ad, and it carries the ad's link URL as its
        // description. Positions 7 to 11 carry the ids set above, in order: 3 for type 8, 2 for
        // type 9, 4 for type 10, 105 for type 11, and 2 for type 14.
        assertEquals(ad(1).getString("linkUrl"), activity.adapter.getArticle(5).getDescription());
        assertEquals(3, activity.adapter.getArticle(7).getId());
        assertEquals(2, activity.adapter.getArticle(8).getId());
        assertEquals(4, activity.adapter.getArticle(9).getId());
        assertEquals(105, activity.adapter.getArticle(10).getId());
        assertEquals(2, activity.adapter.getArticle(11).getId());
        // The ad without an index is left out.
        assertEquals(6, rowTypes(activity).stream().filter(t -> asList(3, 8, 9, 10, 11, 14).contains(t)).count());
        // Binding the type-14 row at position 11 shows that its layout has the article image view.
        assertTrue(showRow(activity, 11).findViewById(R.id.article_img) != null);
    }

    @Test
    public void catalogTabsListTheirCatalogsPostsAndATapOpensTheArticle() throws Exception {
        MainActivity activity = open();
        // Row type 5 is the catalog row. Its tabs map to catalog ids "1" and "2", each with its
        // own page fragment.
        View catalogRow = showRow(activity, row(activity, 5));
        PagerSlidingTabStrip tabs = catalogRow.findViewById(R.id.pager_tab);
        ViewPager pager = catalogRow.findViewById(R.id.view_pager);
        assertEquals(asList("人物", "文化"), texts(tabs));
        // Posts load after the page is created, so the test waits for three rows before comparing.
        settle(() -> pageTexts(page(activity, "1")).size() == 3);
        assertEquals(asList("第1期 文章1", "第2期 文章1", "第3期 文章1"), pageTexts(page(activity, "1")));

        // Tapping the second post opens the browser with articleId 104.
        withText(page(activity, "1").getView(), "第2期 文章1").performClick();
        assertOpens(shadowOf(activity).getNextStartedActivity(), BrowserActivity.class, "articleId", 104);

        // Switching tabs moves the pager to item 1, and the page for catalog "2" loads its own
        // three posts.
        withText(tabs, "文化").performClick();
        settle(() -> pager.getCurrentItem() == 1);
        settle(() -> pageTexts(page(activity, "2")).size() == 3);
        assertEquals(asList("第1期 文章2", "第2期 文章2", "第3期 文章2"), pageTexts(page(activity, "2")));
    }

    @Test
    public void refreshAndCatalogTabSwitchShowTheirRowsEachTimeChangedOnTheMainThread() throws Exception {
        MainActivity activity = open();
        List<Integer> types = rowTypes(activity);
        List<String> offMain = new CopyOnWriteArrayList<>();
        // Wraps the feed's row list so that any change made off the main thread is recorded in
        // offMain. The final assert of each round expects offMain to stay empty.
        activity.adapter.articles = watched(activity.adapter.articles, offMain);
        showRow(activity, row(activity, 5));
        settle(() -> pageTexts(page(activity, "2")).size() == 3);
        // Three rounds repeat refresh and tab switch, so a problem that only shows up after an
        // earlier refresh is also caught.
        for (int round = 0; round < 3; round++) {
            // The library row's article object is kept so that settle can tell the refresh has
            // landed: the object at that row is replaced.
            ArticleModel library = activity.adapter.getArticle(row(activity, 12));
            activity.recyclerView.scrollToPosition(0);
            pass(200);
            pullToRefresh(activity);
            settle(() -> row(activity, 12) >= 0 && activity.adapter.getArticle(row(activity, 12)) != library);
            settle(() -> activity.refreshLayout.getState() == RefreshState.None);
            // After a refresh the row types must match those seen at first open, position by
            // position.
            assertEquals(types, rowTypes(activity));

            // The stub server answers under its own lock: holding it keeps the posts back from the
            // pages' new row lists until they are watched.
            Object first = page(activity, "1").adapter;
            // The current page adapters are recorded. Settle then waits, under the server lock,
            // until both have been replaced, so the new lists are wrapped before any post reaches
            // them.
            Object second = page(activity, "2").adapter;
            View catalogRow;
            synchronized (server) {
                catalogRow = showRow(activity, row(activity, 5));
                settle(() -> page(activity, "1").adapter != first && page(activity, "2").adapter != second);
                page(activity, "1").adapter.articles = watched(page(activity, "1").adapter.articles, offMain);
                page(activity, "2").adapter.articles = watched(page(activity, "2").adapter.articles, offMain);
            }
            // Once the lock is released the posts arrive, and page 1 must fill to three rows.
            settle(() -> pageTexts(page(activity, "1")).size() == 3);
            withText(catalogRow.findViewById(R.id.pager_tab), "文化").performClick();
            ViewPager pager = catalogRow.findViewById(R.id.view_pager);
            settle(() -> pager.getCurrentItem() == 1 && pageTexts(page(activity, "2")).size() == 3);
            assertEquals(asList("第1期 文章2", "第2期 文章2", "第3期 文章2"), pageTexts(page(activity, "2")));
            // Any entry here names a change to a watched row list made off the main thread.
            assertEquals(new ArrayList<>(), offMain);
        }
    }

    private static MainClassificationFragment page(MainActivity activity, String catalogId) {
        // Scans the activity's fragments for the page whose catalogId matches. The first match is
        // returned, and no match fails the test.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainClassificationFragment && catalogId.equals(((MainClassificationFragment) fragment).catalogId)) {
                return (MainClassificationFragment) fragment;
            }
        }
        throw new AssertionError("no page for catalog " + catalogId);
    }

    private static List<String> pageTexts(MainClassificationFragment page) {
        // A page whose view does not yet exist yields an empty list, so settle can poll before the
        // fragment is laid out.
        return page.getView() == null ? new ArrayList<>() : texts(page.recyclerView);
    }

    @Test
    public void specialsAndLibraryRowsShowAndOpenTheirScreens() throws Exception {
        MainActivity activity = open();
        // Row type 15 is the special card.
        int special = row(activity, 15);
        View card = showRow(activity, special);
        assertEquals("专题1", ((TextView) card.findViewById(R.id.special_title)).getText().toString());
        assertEquals("专题1的引言", ((TextView) card.findViewById(R.id.quotation_tv)).getText().toString());
        String list = ((TextView) card.findViewById(R.id.special_list)).getText().toString();
        // The list joins one "[author] title / " entry per post, and the last entry ends with a
        // space. Only its start and end are checked.
        assertTrue(list, list.startsWith("[张远] 第1期 文章1 / [安可] 第2期 文章1 / "));
        assertTrue(list, list.endsWith("[陈默] 第4期 文章1 "));
        // The special opens SpecialActivity with its id "1" under the empty key. The library row
        // is checked only for its target screen.
        assertOpens(tapRow(activity, special), SpecialActivity.class, "", "1");

        Intent library = tapRow(activity, row(activity, 12));
        assertEquals(LibIndexActivity.class.getName(), library.getComponent().getClassName());
    }

    @Test
    public void rowTapsOpenTheScreenOfTheirType() throws Exception {
        MainActivity activity = open();
        int cover = row(activity, 6);
        // A cover row passes its id as a String under "id". Article rows of types 1, 2, 4 and 11
        // pass an int articleId instead.
        assertOpens(tapRow(activity, cover), IndexActivity.class, "id", "" + activity.adapter.getArticle(cover).getId());
        for (int type : new int[]{1, 2, 4, 11}) {
            int position = row(activity, type);
            assertOpens(tapRow(activity, position), BrowserActivity.class, "articleId", activity.adapter.getArticle(position).getId());
        }
        // Each ad row opens the screen for its ad type, using the target value put on that ad.
        // Type 3 passes a loadUrl, not an id.
        assertOpens(tapRow(activity, row(activity, 3)), BrowserActivity.class, "loadUrl", ad(1).getString("linkUrl"));
        assertOpens(tapRow(activity, row(activity, 8)), AuthorActivity.class, "id", ad(2).getString("lbAuthorId"));
        assertOpens(tapRow(activity, row(activity, 9)), CategoryActivity.class, "id", ad(3).getString("lbSubjectId"));
        assertOpens(tapRow(activity, row(activity, 10)), IndexActivity.class, "id", ad(4).getString("lbRdPeriodicalId"));
        // After the ad rows, the assert that follows checks that row type 7 opens nothing: tapRow
        // returns null.
        assertOpens(tapRow(activity, row(activity, 14)), SpecialActivity.class, "", ad(6).getString("lbSpecialId"));
        // The closing row of an issue opens nothing.
        assertNull(tapRow(activity, row(activity, 7)));
    }

    @Test
    public void personalCentreOpensFromTheLogoTheIssueNameOrARightSwipe() throws Exception {
        MainActivity activity = open();
        // Both the logo and the issue name open the personal centre. The 100 ms pass separates the
        // two clicks.
        activity.index_logo.performClick();
        assertEquals(PersonalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        pass(100);
        activity.findViewById(R.id.magazines_text_view).performClick();
        assertEquals(PersonalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A right swipe counts once the catalog pager has been touched on its first tab.
        drag(activity, 100, 300, 180, 330, 5);
        // The first right drag starts nothing, because the catalog pager has not been touched yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        View pager = showRow(activity, row(activity, 5)).findViewById(R.id.view_pager);
        // A down and up at (10, 10) on the pager while it shows its first tab. After scrolling
        // back to the top, the same drag now opens the personal centre.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        activity.recyclerView.scrollToPosition(0);
        pass(300);
        drag(activity, 100, 300, 180, 330, 5);
        assertEquals(PersonalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueReadingDialogOpensTheLastArticle() throws Exception {
        // A stored non-zero lastArticle makes open() show the dialog. Choosing continue opens the
        // browser with that id and dismisses the dialog.
        SpUtils.put("lastArticle", 105);
        MainActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        withText(dialog.getWindow().getDecorView(), "继续阅读上次的文章").performClick();
        assertOpens(shadowOf(activity).getNextStartedActivity(), BrowserActivity.class, "articleId", 105);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void continueReadingDialogClosesOnCancelAndIsNotShownWithoutALastArticle() throws Exception {
        SpUtils.put("lastArticle", 105);
        MainActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Closing the dialog starts no screen.
        withText(dialog.getWindow().getDecorView(), "关闭").performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With lastArticle set to 0, opening again shows no new dialog, so the latest dialog is
        // still the earlier one.
        SpUtils.put("lastArticle", 0);
        open();
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void nightModeEventFromTheMaskScreenRecoloursTheFeed() throws Exception {
        MainActivity activity = open();
        // Night mode is switched on before the mask screen is built, and the mask screen's event
        // recolours the already-open feed.
        AppUtils.setNightModeEnabled(true);
        NightModeChangeMaskActivity mask = Robolectric.buildActivity(NightModeChangeMaskActivity.class).setup().get();
        pass(1600);
        int night = activity.getColor(R.color.night_mainBackground);
        assertEquals(night, ((ColorDrawable) activity.recyclerView.getBackground()).getColor());
        assertEquals(activity.getColor(R.color.night_index_magazines), activity.magazines_name.getCurrentTextColor());
        View article = showRow(activity, row(activity, 1));
        assertEquals(activity.getColor(R.color.night_index_item_title_color),
                ((TextView) article.findViewById(R.id.article_title)).getCurrentTextColor());
        // The mask is still not finishing after 1600 ms but is after a further 1000 ms.
        assertFalse(mask.isFinishing());
        pass(1000);
        assertTrue(mask.isFinishing());
    }

    @Test
    public void firstRunTipsShowTwoStepsThenAreStoredAsSeen() throws Exception {
        // Built directly with Robolectric instead of through MainScreen.open. The tips popup is
        // found as the application's latest popup window once one exists.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View tips = popup.getContentView();
        settle(() -> popup.isShowing());
        tips.findViewById(R.id.tips1).performClick();
        // The first tap hides step one and shows step two without its head view.
        assertEquals(View.GONE, tips.findViewById(R.id.tips1).getVisibility());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.tips2).getVisibility());
        assertEquals(View.GONE, tips.findViewById(R.id.tips2_head).getVisibility());
        pass(100);
        tips.findViewById(R.id.tips2).performClick();
        settle(() -> !popup.isShowing());
        // Closing step two hides the popup and stores isFirstMain as false; true is only the
        // default used when reading it.
        assertFalse(SpUtils.getBoolean("isFirstMain", true));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backClosesTheSecondFloorThenTwoPressesLeave() throws Exception {
        MainActivity activity = open();
        pullIntoSecondFloor(activity);
        // With the second floor open, the first back press only closes it. The next press shows
        // the press-again toast, and the third finishes the activity.
        activity.onBackPressed();
        settle(() -> activity.refreshLayout.getState() == RefreshState.None);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        pass(50);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchLinkOpensItsArticleOnce() throws Exception {
        // A launch link with id 105 makes open() start the browser for that article and clears
        // APP.channel to an empty string. A second open therefore starts nothing. The finally
        // block resets the channel even if an assert fails.
        APP.channel = "aves://open?id=105";
        try {
            MainActivity activity = open();
            assertOpens(shadowOf(activity).getNextStartedActivity(), BrowserActivity.class, "articleId", 105);
            assertEquals("", APP.channel);
            assertNull(shadowOf(open()).getNextStartedActivity());
        } finally {
            APP.channel = "";
        }
    }

    @Test
    public void specialRowShowsAPostTitledWithBrackets() throws Exception {
        MainActivity activity = open();
        // a special of two posts, its description as the feed builds it: "[author] title / " each
        ArticleModel special = new ArticleModel();
        // The show type is set as the string "15". The post count matches the two entries in the
        // description.
        special.setShowType("15");
        special.setTitle("春日专题");
        special.setPublishedAt("2026-01-01 08:00:00");
        special.setDescription("[张远] 春日漫游 / [安可] [连载] 山居笔记 ");
        special.setLibPostListSize(2);
        // A separate adapter is built so the row can be created and bound directly, with no feed
        // or scrolling involved.
        ArticleAdapter adapter = new ArticleAdapter(activity, false);
        adapter.setArticles(asList(special));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(activity.recyclerView, 15);
        adapter.onBindViewHolder(row, 0);
        Spanned list = (Spanned) ((TextView) row.itemView.findViewById(R.id.special_list)).getText();
        assertEquals("[张远] 春日漫游 / [安可] [连载] 山居笔记 ", list.toString());
        // The text is shown unchanged. It carries exactly three StyleSpans, and it has three
        // bracketed groups, one of which belongs to the second post's title.
        assertEquals(3, list.getSpans(0, list.length(), StyleSpan.class).length);
    }
}
