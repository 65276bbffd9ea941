package com.gz.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.ui.library.SpecialActivity;
import com.gz.bird.ui.main.AuthorActivity;
import com.gz.bird.ui.main.CategoryActivity;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReference;

import app.model.CollectionChangeEvent;
import app.ui.BrowserWebViewClient;

/** The page's aves:// actions and links, handed to the page's WebViewClient as the WebView does. */
public class BrowserLinksTest extends WebTest {

    /** Stands for the collections list, which refreshes on this event. */
    public static class CollectionList {
        /**
         * Counts CollectionChangeEvent posts. The test thread reads it through waitFor, which
         * polls until it reaches the expected count.
         */
        public int changes;

        @Subscribe
        public void onChange(CollectionChangeEvent event) {
            changes++;
        }
    }

    /**
     * Returns the stub server's record for PHONE. Puts made here are seen by the app's later
     * requests, and the app's changes are read back here.
     */
    private JSONObject user() {
        return server.users().get(PHONE);
    }

    @Test
    public void collectAndUncollectTellTheCollectionList() throws Exception {
        logInDirectly();
        CollectionList list = new CollectionList();
        // Registered before the article opens and unregistered in finally, so a failed assertion
        // leaves no subscriber on the default bus for later tests.
        EventBus.getDefault().register(list);
        try {
            BrowserActivity browser = openArticle(105);

            // addcollection and delcollection carry no id and act on the open article, 105. Each
            // posts one change event, so the count goes 1 and then 2.
            assertTrue(follow(browser.mWebView, "aves://addcollection"));
            waitFor(() -> list.changes == 1);
            assertTrue(user().getJSONArray("collect").contains(105));

            assertTrue(follow(browser.mWebView, "aves://delcollection"));
            waitFor(() -> list.changes == 2);
            assertFalse(user().getJSONArray("collect").contains(105));
        } finally {
            EventBus.getDefault().unregister(list);
        }
    }

    @Test
    public void linksOpenCategoryAuthorSpecialAndAnotherArticle() throws Exception {
        BrowserActivity browser = openArticle(101);

        // Each of these links starts its screen and carries the id query value as a string extra.
        follow(browser.mWebView, "aves://category?id=2");
        Intent category = nextStarted();
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("2", category.getStringExtra("id"));

        follow(browser.mWebView, "aves://author?id=3");
        Intent author = nextStarted();
        assertEquals(AuthorActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("3", author.getStringExtra("id"));

        follow(browser.mWebView, "aves://special?id=1");
        Intent special = nextStarted();
        assertEquals(SpecialActivity.class.getName(), special.getComponent().getClassName());
        assertEquals("1", special.getStringExtra(""));

        // lbpost stays in this screen: article 103 replaces the page in place, so no intent is
        // started.
        follow(browser.mWebView, "aves://lbpost?id=103");
        waitFor(() -> page(browser.mWebView).getLastLoadDataWithBaseURL().baseUrl.endsWith("?id=103"));
        assertEquals("<p>第1期 文章3 的正文。</p>", page(browser.mWebView).getLastLoadDataWithBaseURL().data);
        assertNull(nextStarted());
    }

    @Test
    public void exchangeSpendsOneExchangeAndReloads() throws Exception {
        logInDirectly();
        // The user gets exactly one exchange. Spending it on 107 drops the count to 0, so the
        // exchange on 108 fails with a toast and is not recorded.
        user().put("PayOneCount", 1);
        BrowserActivity browser = openArticle(107);
        ShadowWebView.LoadDataWithBaseURL first = page(browser.mWebView).getLastLoadDataWithBaseURL();

        follow(browser.mWebView, "aves://exchange");
        // Compared by identity, because a reload leaves a new LoadDataWithBaseURL record in the
        // shadow.
        waitFor(() -> page(browser.mWebView).getLastLoadDataWithBaseURL() != first);
        assertTrue(user().getJSONArray("exchanged").contains(107));
        assertEquals(0, user().getIntValue("PayOneCount"));

        BrowserActivity other = openArticle(108);
        follow(other.mWebView, "aves://exchange");
        waitFor(() -> "兑换次数不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(user().getJSONArray("exchanged").contains(108));
    }

    @Test
    public void readFeeIsLoggedAndFinishCloses() throws Exception {
        logInDirectly();
        BrowserActivity browser = openArticle(101);

        // The sequence value is sent to the server and stored on the user as readSequence; the
        // request is asynchronous, so it is polled.
        follow(browser.mWebView, "aves://isfee?sequence=7");
        waitFor(() -> "7".equals(user().getString("readSequence")));

        follow(browser.mWebView, "aves://finish");
        // finish is handled synchronously, so isFinishing is already true when follow returns.
        assertTrue(browser.isFinishing());
    }

    @Test
    public void otherLinksGoToAnOutsideAppOrStayInThePage() throws Exception {
        BrowserActivity browser = openArticle(101);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://dl/business"));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.tencent.mm";
        handler.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        // Makes the package manager resolve the weixin URL to an installed app, so the client can
        // start ACTION_VIEW with that URL.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(view, handler);

        assertTrue(follow(browser.mWebView, "weixin://dl/business"));
        Intent outside = nextStarted();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("weixin://dl/business", outside.getDataString());

        // A scheme nothing resolves is still consumed (true) but starts nothing.
        assertTrue(follow(browser.mWebView, "nohandler://anything"));
        assertNull(nextStarted());

        // A plain page from the server is loaded into the same WebView instead of being handed to
        // another app.
        assertTrue(follow(browser.mWebView, server.baseUrl() + "files/page.html"));
        assertEquals(server.baseUrl() + "files/page.html", page(browser.mWebView).getLastLoadedUrl());
    }

    @Test
    public void pageImagesComeFromTheImageCache() throws Exception {
        BrowserActivity browser = openArticle(101);
        BrowserWebViewClient client = (BrowserWebViewClient) browser.mWebView.getWebViewClient();
        AtomicReference<WebResourceResponse> image = new AtomicReference<>();
        AtomicReference<WebResourceResponse> style = new AtomicReference<>();
        // Called from a thread of its own, as WebViews call this method off the main thread;
        // waitFor then polls until that thread ends.
        Thread loader = new Thread(() -> {
            image.set(client.shouldInterceptRequest(browser.mWebView, server.baseUrl() + "files/cover.png"));
            style.set(client.shouldInterceptRequest(browser.mWebView, server.baseUrl() + "files/page.css"));
        });
        loader.start();
        waitFor(() -> !loader.isAlive());

        // The png is served with bytes identical to the test resource. The stylesheet gets null,
        // which lets the WebView load it the usual way.
        assertEquals("image/png", image.get().getMimeType());
        byte[] served;
        try (InputStream in = image.get().getData(); InputStream file = getClass().getResourceAsStream("/files/cover.png")) {
            served = in.readAllBytes();
            assertArrayEquals(file.readAllBytes(), served);
        }
        assertNull(style.get());
    }
}
