package com.gz.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gz.bird.R;
import com.gz.bird.ui.login.LoginScreens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The article browser resumes what it sent the person to log in for: pay (2) and un-collect (4). */
public class BrowserLoginReturnTest extends LoginScreens {

    static final String PHONE = "13800138000";

    /**
     * Starts the article from a bare Activity, follows the started intent into BrowserActivity,
     * and polls until the article body has been loaded as data.
     */
    BrowserActivity openArticle(int id) throws InterruptedException {
        Activity list = start(Activity.class, new Intent());
        BrowserActivity.startByArticleId(list, id);
        BrowserActivity browser = follow(list, BrowserActivity.class);
        waitFor(() -> shadowOf((android.webkit.WebView) browser.mWebView.getView()).getLastLoadDataWithBaseURL() != null);
        return browser;
    }

    /** Hands url to the page's WebViewClient, as the WebView does when the page follows a link. */
    static void followLink(BrowserActivity browser, String url) {
        android.webkit.WebView page = (android.webkit.WebView) browser.mWebView.getView();
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url));
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void payLinkResumesWithTheGoodsAfterLogin() throws Exception {
        BrowserActivity browser = openArticle(101);
        followLink(browser, "aves://pay?tcode=avesbook1");
        logInFrom(browser, 2, PHONE);
        // The popup only appears after login returns, so it is polled for before its price is
        // read.
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        View pop = latestPopup().getContentView();
        assertEquals(" ¥ 9.9", ((TextView) pop.findViewById(R.id.pay_price)).getText().toString());
        assertEquals("[2]", counters.values.toString());
    }

    @Test
    public void unCollectLinkResumesAfterLogin() throws Exception {
        // Precondition: the stub user already has 101 collected, so the poll below proves a
        // removal and not merely an absence.
        assertTrue(server.users().get(PHONE).getJSONArray("collect").contains(101));
        BrowserActivity browser = openArticle(101);
        followLink(browser, "aves://delcollection");
        logInFrom(browser, 4, PHONE);
        waitFor(() -> !server.users().get(PHONE).getJSONArray("collect").contains(101));
    }
}
