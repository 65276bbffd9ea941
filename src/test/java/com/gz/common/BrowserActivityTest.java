/*
 * Drives BrowserActivity against the stub server through the inherited WebTest helpers. Each test
 * opens an article by id or a plain URL, then checks what the shadowed WebView was handed, which
 * views show, and which screen is started next. Page events are replayed by calling the WebView's
 * own chrome and view clients, so the loading state changes only when a test fires them.
 * Preferences stored before opening (night mode, font_size, adClick) change what the activity
 * renders or where it goes when it closes.
 */
package com.gz.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.ui.login.LoginActivity;
import com.gz.bird.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppUtils;
import app.util.SpUtils;

public class BrowserActivityTest extends WebTest {

    @Test
    public void readsAnArticleById() throws Exception {
        BrowserActivity browser = openArticle(101);

        // The article body is loaded as data, with the preview endpoint for that id as its base
        // URL, and the id is also stored under lastArticle.
        assertEquals("https://app.reader.example//api/lb_post/preview?id=101", page(browser.mWebView).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("<p>第1期 文章1 的正文。</p>", page(browser.mWebView).getLastLoadDataWithBaseURL().data);
        assertEquals(101, SpUtils.getInt("lastArticle", 0));
        // The loading view is still up after the data is loaded; only the callbacks fired below
        // hide it.
        assertEquals(View.VISIBLE, browser.loading.getVisibility());

        // These are the two callbacks a real WebView sends at the end of a load, progress 100 and
        // then page finished; after them both the loading view and the progress bar are gone.
        page(browser.mWebView).getWebChromeClient().onProgressChanged(systemView(browser.mWebView), 100);
        page(browser.mWebView).getWebViewClient().onPageFinished(systemView(browser.mWebView), "https://app.reader.example//api/lb_post/preview?id=101");
        assertEquals(View.GONE, browser.loading.getVisibility());
        assertEquals(View.GONE, browser.progressBar1.getVisibility());
    }

    @Test
    public void nightModeAndFontSizeRewriteThePage() throws Exception {
        // Seeds article 102 with a class and an image name that the activity rewrites: night mode
        // turns day_bg into night_bg, and font_size 3 turns small into large, as the assertion
        // below shows.
        server.find("posts", "id", 102, "").put("content", "<p class=\"small\"><img src=\"day_bg.png\"></p>");
        AppUtils.setNightModeEnabled(true);
        SpUtils.put("font_size", "3");

        BrowserActivity browser = openArticle(102);

        assertEquals("<p class=\"large\"><img src=\"night_bg.png\"></p>", page(browser.mWebView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void articleForMembersSendsToLoginAndReloadsAfterIt() throws Exception {
        BrowserActivity browser = openArticle(106);

        // Article 106 is for members, so nothing is loaded, the error image shows and login is
        // started with opType 1.
        assertEquals(View.VISIBLE, browser.errorIv.getVisibility());
        assertNull(page(browser.mWebView).getLastLoadDataWithBaseURL());
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("opType", 0));

        logInThrough(login);
        // After login the same article is reloaded asynchronously, so the test polls until data
        // arrives and then checks that the error image is gone.
        waitFor(() -> page(browser.mWebView).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(browser.mWebView).getLastLoadDataWithBaseURL().baseUrl.endsWith("?id=106"));
        assertEquals(View.GONE, browser.errorIv.getVisibility());
    }

    @Test
    public void unknownArticleShowsTheErrorView() throws Exception {
        BrowserActivity browser = openArticle(999);

        // Id 999 is unknown to the stub server. The error view shows and the loading view is
        // hidden, while the toast may come later and is therefore polled.
        assertEquals(View.VISIBLE, browser.errorIv.getVisibility());
        assertEquals(View.GONE, browser.loading.getVisibility());
        waitFor(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void opensAPlainUrlWithoutAskingTheServer() throws Exception {
        // A plain URL goes straight to loadUrl, so no article is fetched and article stays null.
        BrowserActivity.start(caller(), server.baseUrl() + "files/page.html");
        BrowserActivity browser = launch(BrowserActivity.class, nextStarted());

        assertEquals(server.baseUrl() + "files/page.html", page(browser.mWebView).getLastLoadedUrl());
        assertNull(browser.article);

        // With no page history and no adClick flag, back finishes the screen and starts nothing
        // else.
        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(browser.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void closingAnArticleOpenedFromTheSplashAdOpensHome() throws Exception {
        // adClick marks a screen reached from the splash ad, so closing the article starts
        // MainActivity instead of simply returning.
        SpUtils.put("adClick", true);
        BrowserActivity browser = openArticle(101);

        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        closeScreens();

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void barsFollowThePageScrolling() throws Exception {
        BrowserActivity browser = openArticle(101);
        View page = browser.mWebView.getView();
        // The bars start hidden. Scrolling up from 800 to 300 shows them, and scrolling down again
        // from 300 to 600 hides them, so the direction of each scroll decides and not the offset.
        assertEquals(BarHide.FLAG_HIDE_BAR, ImmersionBar.with(browser).getBarParams().barHide);

        page.scrollTo(0, 800);
        page.scrollTo(0, 300);
        assertEquals(BarHide.FLAG_SHOW_BAR, ImmersionBar.with(browser).getBarParams().barHide);

        page.scrollTo(0, 600);
        assertEquals(BarHide.FLAG_HIDE_BAR, ImmersionBar.with(browser).getBarParams().barHide);
    }
}
