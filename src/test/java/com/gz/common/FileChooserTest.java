/*
 * Checks that each browser screen answers a page's file input. The WebChromeClient starts a
 * chooser that wraps ACTION_GET_CONTENT, and the result the activity receives is passed to the
 * page's callback. The onShowFileChooser path delivers a Uri array, or null on cancel, while the
 * legacy openFileChooser path on the SDK's client delivers a single Uri. Input records every
 * value, so a test can check that the callback fired exactly once.
 */
package com.gz.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** A page's file input: the chooser opens, and the pick or the cancel reaches the page. */
public class FileChooserTest extends WebTest {

    /** What the page's file input receives. */
    static class Input<T> implements ValueCallback<T> {
        /**
         * Keeps every value delivered, including null, so a cancel shows up as one null entry.
         */
        final List<T> values = new ArrayList<>();

        @Override
        public void onReceiveValue(T value) {
            values.add(value);
        }
    }

    private static Intent chooser() {
        // Takes the next started intent and checks it is a chooser around GET_CONTENT;
        // receiveResult is given this same intent to route the result back to the screen that
        // asked.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        return chooser;
    }

    @Test
    public void articlePageGetsThePickedFileOrTheCancel() throws Exception {
        BrowserActivity browser = openArticle(101);
        WebChromeClient chrome = page(browser.mWebView).getWebChromeClient();
        Uri picked = Uri.parse("content://media/external/images/1");

        Input<Uri[]> files = new Input<>();
        // True tells the WebView that the screen took the callback and will answer it.
        assertTrue(chrome.onShowFileChooser(systemView(browser.mWebView), files, null));
        shadowOf(browser).receiveResult(chooser(), Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(1, files.values.size());
        assertArrayEquals(new Uri[]{picked}, files.values.get(0));

        Input<Uri[]> cancelled = new Input<>();
        chrome.onShowFileChooser(systemView(browser.mWebView), cancelled, null);
        // A cancelled result with no data still answers the callback, with a single null, so the
        // page's input is not left waiting.
        shadowOf(browser).receiveResult(chooser(), Activity.RESULT_CANCELED, null);
        assertEquals(1, cancelled.values.size());
        assertNull(cancelled.values.get(0));

        Input<Uri> legacy = new Input<>();
        ((com.tencent.smtt.sdk.WebChromeClient) browser.mWebView.getWebChromeClient()).openFileChooser(legacy::onReceiveValue, "image/*", "");
        shadowOf(browser).receiveResult(chooser(), Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, legacy.values.get(0));
    }

    @Test
    public void plainPageGetsThePickedFile() throws Exception {
        BrowserOtherActivity.start(caller(), server.baseUrl() + "files/page.html");
        BrowserOtherActivity other = launch(BrowserOtherActivity.class, nextStarted());
        Uri picked = Uri.parse("content://downloads/2");

        Input<Uri[]> files = new Input<>();
        page(other.mWebView).getWebChromeClient().onShowFileChooser(systemView(other.mWebView), files, null);
        shadowOf(other).receiveResult(chooser(), Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, files.values.get(0));
    }

    @Test
    public void pdfViewGetsThePickedFile() throws Exception {
        // The PDF screen is launched with a file path, and its chooser answers through the legacy
        // single-Uri callback.
        BrowserPDFViewActivity.launch(caller(), "/sdcard/book.pdf");
        BrowserPDFViewActivity pdf = launch(BrowserPDFViewActivity.class, nextStarted());
        Uri picked = Uri.parse("content://downloads/3");

        Input<Uri> legacy = new Input<>();
        ((com.tencent.smtt.sdk.WebChromeClient) pdf.mWebView.getWebChromeClient()).openFileChooser(legacy::onReceiveValue, "", "");
        shadowOf(pdf).receiveResult(chooser(), Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, legacy.values.get(0));
    }
}
