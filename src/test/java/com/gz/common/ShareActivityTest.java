package com.gz.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import com.gz.bird.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** ShareActivity: started by ShareActivity.start or by an aves://share link, it shares to the platform shareType names. */
public class ShareActivityTest extends WebTest {

    @Before
    public void noShares() {
        UMShareAPI.shares.clear();
    }

    @After
    public void sharesFailAgain() {
        UMShareAPI.shareSucceeds = false;
    }

    /**
     * Registers the package with Robolectric's package manager so the app sees that app as
     * installed; tests that skip this run with WeChat and QQ absent.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Follows link in a plain web page, as a person taps it, and opens the screen the app hands it to. */
    private ShareActivity followLink(String link) {
        BrowserOtherActivity.start(caller(), server.baseUrl() + "files/page.html");
        BrowserOtherActivity other = launch(BrowserOtherActivity.class, nextStarted());
        // The page's client must claim the aves link by returning true, rather than loading it in
        // the WebView.
        assertTrue(follow(other.mWebView, link));
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Proves the manifest routes this VIEW intent to ShareActivity, so the link would reach it
        // from a real tap and not only through the launch below.
        assertTrue(app().getPackageManager().queryIntentActivities(view, 0).stream()
                .anyMatch(info -> info.activityInfo.name.equals(ShareActivity.class.getName())));
        return launch(ShareActivity.class, view);
    }

    @Test
    public void aPageLinkSharesToThePlatformItsTypeNames() {
        install("com.tencent.mm");
        // Type 2 with WeChat installed. Every value is Uri-encoded so the Chinese text and the
        // nested URLs each survive as a single query parameter.
        ShareActivity share = followLink("aves://share?sharetype=2&sharetitle=" + Uri.encode("春天的诗")
                + "&sharedes=" + Uri.encode("一首好诗") + "&shareurl=" + Uri.encode("https://app.example/page/poem")
                + "&sharepic=" + Uri.encode(server.baseUrl() + "files/cover.png"));

        assertEquals(1, UMShareAPI.shares.size());
        ShareAction action = UMShareAPI.shares.get(0);
        // Type 2 maps to WEIXIN_CIRCLE, and the link's url, title and description become a UMWeb.
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, action.getPlatform());
        UMWeb web = (UMWeb) action.getMedia();
        assertEquals("https://app.example/page/poem", web.toUrl());
        assertEquals("春天的诗", web.getTitle());
        assertEquals("一首好诗", web.getDescription());

        // Moments cannot be reached here: the SDK reports an error and the screen closes.
        ShadowLooper.idleMainLooper();
        assertTrue(share.isFinishing());
    }

    @Test
    public void startedWithALocalPictureItSharesThePictureAlone() throws Exception {
        // Writes a real image file so the screen gets a readable local picture path.
        File picture = new File(app().getCacheDir(), "share.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UMShareAPI.shareSucceeds = true;
        // The picture path comes first and the type last; with a picture given, only a UMImage is
        // shared, and type 4 maps to SINA.
        ShareActivity.start(caller(), picture.getPath(), "标题", "描述", "https://app.example/page/1", "4");
        ShareActivity share = launch(ShareActivity.class, nextStarted());

        ShareAction action = UMShareAPI.shares.get(0);
        assertEquals(SHARE_MEDIA.SINA, action.getPlatform());
        UMImage image = (UMImage) action.getMedia();
        // The image is set to be compressed by quality, as JPEG.
        assertEquals(UMImage.CompressStyle.QUALITY, image.compressStyle);
        assertEquals(Bitmap.CompressFormat.JPEG, image.compressFormat);

        ShadowLooper.idleMainLooper();
        assertTrue(share.isFinishing());
    }

    @Test
    public void withoutWeChatOrQqNothingIsSharedAndTheScreenCloses() {
        // Nothing is installed in this test, so neither WeChat nor QQ is present for type 1 or
        // type 3.
        ShareActivity wx = followLink("aves://share?sharetype=1&sharedes=x");
        // Empty picture, title and URL strings still start the screen; only the description is
        // filled in.
        ShareActivity.start(caller(), "", "", "x", "", "3");
        ShareActivity qq = launch(ShareActivity.class, nextStarted());

        assertEquals(0, UMShareAPI.shares.size());
        assertTrue(wx.isFinishing());
        assertTrue(qq.isFinishing());
    }

    @Test
    public void withoutATypeAPersonPicksWhereToShare() {
        // No sharetype, so the screen stays open showing its own buttons.
        String link = "aves://share?sharedes=" + Uri.encode("值得一读");
        ShareActivity weibo = followLink(link);
        assertFalse(weibo.isFinishing());
        click(weibo.getWindow().getDecorView(), R.id.share_sina);
        UMWeb web = (UMWeb) UMShareAPI.shares.get(0).getMedia();
        assertEquals(SHARE_MEDIA.SINA, UMShareAPI.shares.get(0).getPlatform());
        // The link has no shareurl or sharetitle, so the web share falls back to the app download
        // page and uses the slogan string as its title.
        assertEquals("https://app.share-host.example/page/app_download", web.toUrl());
        assertEquals(app().getString(R.string.slogan), web.getTitle());

        ShareActivity more = followLink(link);
        click(more.getWindow().getDecorView(), R.id.share_more);
        // The more button starts a chooser, and the SEND intent inside it carries the description
        // as its text.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("值得一读", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(more.isFinishing());

        ShareActivity closed = followLink(link);
        click(closed.getWindow().getDecorView(), R.id.share_close);
        assertTrue(closed.isFinishing());
        // Only the Weibo click recorded a share; more and close added none.
        assertEquals(1, UMShareAPI.shares.size());
    }
}
