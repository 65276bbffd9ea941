/*
 * Covers BrowserOtherActivity, which loads a given URL. Its back button walks the WebView history
 * before it closes the screen, and the adClick flag sends the close on to MainActivity.
 */
package com.gz.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.gz.bird.R;
import com.gz.bird.ui.main.MainActivity;

import org.junit.Test;

import app.util.SpUtils;

public class BrowserOtherActivityTest extends WebTest {

    private BrowserOtherActivity open(String url) {
        BrowserOtherActivity.start(caller(), url);
        return launch(BrowserOtherActivity.class, nextStarted());
    }

    @Test
    public void opensAUrlAndBackWalksItsHistoryThenCloses() throws Exception {
        String first = server.baseUrl() + "files/page.html";
        BrowserOtherActivity other = open(first);
        assertEquals(first, page(other.mWebView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, other.findViewById(R.id.iv_back).getVisibility());

        // The shadow WebView keeps no history of its own, so each load is pushed by hand. With two
        // entries in the history, the first back tap goes back (one goBack call) and the screen
        // stays.
        page(other.mWebView).pushEntryToHistory(first);

        String next = server.baseUrl() + "files/page.html?next=1";
        assertTrue(follow(other.mWebView, next));
        assertEquals(next, page(other.mWebView).getLastLoadedUrl());
        page(other.mWebView).pushEntryToHistory(next);

        click(other.getWindow().getDecorView(), R.id.iv_back);
        assertFalse(other.isFinishing());
        assertEquals(1, page(other.mWebView).getGoBackInvocations());

        // The second tap finishes the screen, and because adClick is unset no other screen is
        // started.
        click(other.getWindow().getDecorView(), R.id.iv_back);
        assertTrue(other.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void closingAPageOpenedFromTheSplashAdOpensHome() throws Exception {
        // adClick marks a page reached from the splash ad; closing it starts MainActivity,
        // whatever URL was shown.
        SpUtils.put("adClick", true);
        BrowserOtherActivity other = open(server.baseUrl() + "files/ad.png");

        click(other.getWindow().getDecorView(), R.id.iv_back);

        assertTrue(other.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
