package com.gz.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.gz.bird.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Sharing an article from its page (aves://share) through SharePop. */
public class SharePopTest extends WebTest {

    /**
     * The share URL for article 101; every platform, copy and more all receive this same link.
     */
    private static final String LINK = "https://app.example/api/lb_post/share?id=101";
    private BrowserActivity browser;

    @Before
    public void openArticle() throws Exception {
        UMShareAPI.shares.clear();
        browser = openArticle(101);
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    private View openPop() throws InterruptedException {
        assertTrue(follow(browser.mWebView, "aves://share"));
        return waitForPopup(R.id.share_wx);
    }

    /**
     * The list only grows, so the new action sits at index before; the size check proves the click
     * added exactly one.
     */
    private static ShareAction shareTo(View pop, int button) {
        int before = UMShareAPI.shares.size();
        click(pop, button);
        assertEquals(before + 1, UMShareAPI.shares.size());
        return UMShareAPI.shares.get(before);
    }

    private static void assertClosed() {
        // Runs delayed work, such as the popup's dismissal, before checking that it no longer
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(popupWith(R.id.share_wx));
    }

    @Test
    public void sharesTheArticleToEachPlatform() throws Exception {
        // Both apps are installed so the WeChat, Moments and QQ shares are all attempted.
        install("com.tencent.mm");
        install("com.tencent.mobileqq");

        ShareAction wx = shareTo(openPop(), R.id.share_wx);
        assertEquals(SHARE_MEDIA.WEIXIN, wx.getPlatform());
        UMWeb web = (UMWeb) wx.getMedia();
        assertEquals(LINK, web.toUrl());
        assertEquals("第1期 文章1", web.getTitle());
        assertEquals("分享一篇好文章", web.getDescription());
        assertClosed();

        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shareTo(openPop(), R.id.share_moments).getPlatform());
        assertClosed();
        assertEquals(SHARE_MEDIA.QQ, shareTo(openPop(), R.id.share_qq).getPlatform());
        assertClosed();

        ShareAction weibo = shareTo(openPop(), R.id.share_sina);
        assertEquals(SHARE_MEDIA.SINA, weibo.getPlatform());
        // Weibo gets plain text instead of a UMWeb: the title, a fixed string and the description
        // run together, then a space and the link.
        assertEquals("第1期 文章1小鸟阅读分享一篇好文章 " + LINK, weibo.getText());
        assertClosed();
    }

    @Test
    public void withoutWeChatNothingIsShared() throws Exception {
        View pop = openPop();
        click(pop, R.id.share_wx);
        // Without the WeChat package, no share is recorded.
        assertEquals(0, UMShareAPI.shares.size());
        // The message is a blank string, which the toast helper drops; the popup stays open.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The same view instance shows the popup was neither dismissed nor reopened.
        assertTrue(popupWith(R.id.share_wx) == pop);
    }

    @Test
    public void copiesTheLinkSharesToOtherAppsAndCloses() throws Exception {
        click(openPop(), R.id.share_copy);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the bare share link on the clipboard.
        assertEquals(LINK, clipboard.getText().toString());
        assertClosed();

        click(openPop(), R.id.share_more);
        Intent chooser = nextStarted();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(LINK, send.getStringExtra(Intent.EXTRA_TEXT));
        assertClosed();

        click(openPop(), R.id.share_close);
        assertClosed();
        // Copy, more and close record no ShareAction.
        assertEquals(0, UMShareAPI.shares.size());
    }
}
