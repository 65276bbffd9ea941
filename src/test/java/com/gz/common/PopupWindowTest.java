/*
 * Drives window.open by calling the page's WebChromeClient.onCreateWindow directly, then handing
 * the target URL to the new window's WebViewClient. It checks which screen ends up showing that
 * URL. An article's BrowserActivity passes the window to a new BrowserOtherActivity and leaves its
 * own page unloaded. BrowserOtherActivity and BrowserPDFViewActivity load the URL in their own
 * WebView and start nothing. The client sends the new WebView back through a handler message, and
 * that message only arrives once the main looper runs, so openWindow idles the looper after each
 * step.
 */
package com.gz.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import com.gz.bird.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/** Windows a page opens with script (window.open). */
public class PopupWindowTest extends WebTest {

    /**
     * Asks the page's WebChromeClient for a new window, as the WebView does for window.open, and
     * hands the new window the URL it opens, as the WebView then does with that window's client.
     */
    private static void openWindow(X5WebView opener, String url) {
        WebView page = systemView(opener);
        AtomicReference<WebView> window = new AtomicReference<>();
        // Plays the WebView's part in receiving the transport: it reads back the WebView that the
        // client placed into it.
        Handler webView = new Handler(Looper.getMainLooper(), message -> {
            window.set(((WebView.WebViewTransport) message.obj).getWebView());
            return true;
        });
        Message request = webView.obtainMessage(0, page.new WebViewTransport());
        // Not a dialog, started by a user gesture; the client must return true to say it accepted
        // the window.
        assertTrue(page(opener).getWebChromeClient().onCreateWindow(page, false, true, request));
        // Delivers the message the client sent back; without this, window stays null and the next
        // assertion fails.
        ShadowLooper.idleMainLooper();
        assertNotNull(window.get());
        // The new window's client decides where the URL goes, not the opener's; true means it took
        // the load over instead of letting the window load it.
        assertTrue(shadowOf(window.get()).getWebViewClient().shouldOverrideUrlLoading(window.get(), url));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aWindowAnArticleOpensIsShownInThePlainBrowserAndClosesWithBack() throws Exception {
        BrowserActivity browser = openArticle(101);
        String url = server.baseUrl() + "files/page.html?window=1";

        openWindow(browser.mWebView, url);

        Intent shown = nextStarted();
        assertEquals(BrowserOtherActivity.class.getName(), shown.getComponent().getClassName());
        // The article's own page was never navigated: the URL went only to the new screen.
        assertNull(page(browser.mWebView).getLastLoadedUrl());
        BrowserOtherActivity window = launch(BrowserOtherActivity.class, shown);
        // The new screen received the window's URL through its start intent and loaded it.
        assertEquals(url, page(window.mWebView).getLastLoadedUrl());

        click(window.getWindow().getDecorView(), R.id.iv_back);
        assertTrue(window.isFinishing());
        assertFalse(browser.isFinishing());
    }

    @Test
    public void thePlainBrowserAndThePdfViewerShowAWindowInTheirOwnPage() throws Exception {
        String url = server.baseUrl() + "files/page.html?window=2";

        BrowserOtherActivity.start(caller(), server.baseUrl() + "files/page.html");
        BrowserOtherActivity other = launch(BrowserOtherActivity.class, nextStarted());
        openWindow(other.mWebView, url);
        assertEquals(url, page(other.mWebView).getLastLoadedUrl());

        BrowserPDFViewActivity.launch(caller(), "/sdcard/book.pdf");
        BrowserPDFViewActivity pdf = launch(BrowserPDFViewActivity.class, nextStarted());
        openWindow(pdf.mWebView, url);
        assertEquals(url, page(pdf.mWebView).getLastLoadedUrl());

        // Showing the window inside these two screens started no other activity.
        assertNull(nextStarted());
    }
}
