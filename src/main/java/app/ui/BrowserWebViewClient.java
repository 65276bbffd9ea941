package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.gz.base.util.log.Logger;
import com.gz.bird.ui.library.SpecialActivity;
import com.gz.bird.ui.login.LoginActivity;
import com.gz.bird.ui.main.AuthorActivity;
import com.gz.bird.ui.main.CategoryActivity;
import com.gz.common.BrowserActivity;
import com.gz.common.GlideApp;
import com.gz.common.SharePop;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.util.UserPrefs;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowserWebViewClient extends WebViewClient {

    public final BrowserActivity activity;

    public BrowserWebViewClient(final BrowserActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(final WebView webView, final String currentUrl) {
        activity.loading.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(final WebView webView, final String url, final Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    /**
     * Only URLs ending in png, jpg or jpeg are checked, ignoring case, so .../a.JPG matches. A
     * found file is streamed back labelled image/png. On a miss, or if opening the file throws,
     * null lets the WebView fetch the image itself.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        if (url.toLowerCase().endsWith("png") || url.toLowerCase().endsWith("jpg") || url.toLowerCase().endsWith("jpeg")) {
            if (GlideApp.downloadFile(url, activity) != null) {
                try {
                    InputStream localCopy = new FileInputStream(GlideApp.downloadFile(url, activity));
                    return new WebResourceResponse("image/png", "utf-8", localCopy);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                GlideApp.preloadImage(url, activity);
            }
        }
        return null;
    }

    /**
     * Cancelling stops the load of any page whose certificate check fails instead of proceeding.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        //攫取收藏等按钮动作
        Logger.log(Logger.TAG, url);
        if (url.startsWith("aves://delcollection")) {
            //取消收藏
            if (UserPrefs.isUserLoggedIn()) {
                BrowserActivity.cancelCollect(activity);
            } else {
                // Logged-out users are sent to LoginActivity, and each gated action passes its own
                // op-type code.
                LoginActivity.startWithOpType(activity, 4);
            }
            return true;
        } else if (url.startsWith("aves://addcollection")) {
            //收藏
            if (UserPrefs.isUserLoggedIn()) {
                BrowserActivity.collect(activity);
            } else {
                LoginActivity.startWithOpType(activity, 3);
            }
            return true;
        } else if (url.startsWith("aves://category")) {
            // The id query value from parseUrlParams is passed on as a string; if it is absent,
            // the map yields null.
            Map<String, String> extraMap = BrowserActivity.parseUrlParams(activity, url);
            String pid = extraMap.get("id");
            CategoryActivity.start(activity, pid);
            return true;
        } else if (url.startsWith("aves://author")) {
            Map<String, String> extraMap = BrowserActivity.parseUrlParams(activity, url);
            String pid = extraMap.get("id");
            AuthorActivity.start(activity, pid);
            return true;
        } else if (url.startsWith("aves://special")) {
            Map<String, String> extraMap = BrowserActivity.parseUrlParams(activity, url);
            String pid = extraMap.get("id");
            SpecialActivity.startWithId(activity, pid);
            return true;
        } else if (url.startsWith("aves://lbpost")) {
            Map<String, String> extraMap = BrowserActivity.parseUrlParams(activity, url);
            String pid = extraMap.get("id");
            // Integer.parseInt throws NumberFormatException when the id is absent or not numeric.
            // Otherwise the activity switches to that article and reloads.
            BrowserActivity.setArticleId(activity,Integer.parseInt(pid));
            BrowserActivity.reload(activity);
            return true;
        } else if (url.startsWith("aves://exchange")) {
            // The exchange call uses the activity's current article id, not a value taken from the
            // URL.
            Map<String, String> params = new HashMap<>();
            params.put("id", BrowserActivity.getArticleId(activity) + "");
            ApiEndpoints.exchange(params, activity);
            return true;
        } else if (url.startsWith("aves://finish")) {
            activity.finish();
            return true;
        } else if (url.startsWith("aves://share")) {
            SharePop pop = new SharePop(activity);
            // The share link is built from the current article id, and the source tag is set when
            // the article's post type is 2.
            pop.setShareContent(BrowserActivity.shareTitleOf(activity), BrowserActivity.shareContentOf(activity), BrowserActivity.getArticle(activity).getImgUrl(), "https://app.example/api/lb_post/share?id=" + BrowserActivity.getArticleId(activity)).setSourceTag(BrowserActivity.getArticle(activity).getPostType() == 2).showPopupWindow();
            return true;
        } else if (url.startsWith("aves://pay")) {
            //付款链接
            if (!UserPrefs.isUserLoggedIn()) {
                //记下转跳地址
                BrowserActivity.setPendingUrl(activity,url);
                LoginActivity.startWithOpType(activity, 2);
                return true;
            }
            BrowserActivity.requestGoods(activity,url);
            return true;
        } else if (url.startsWith("aves://isfee")) {
            Map<String, String> extraMap = BrowserActivity.parseUrlParams(activity, url);
            String sequence = extraMap.get("sequence");
            Map<String, String> params = new HashMap<>();
            params.put("sequence", sequence);
            // Only the sequence parameter is forwarded, and null is passed where the exchange call
            // passes the activity.
            ApiEndpoints.readFee(params, null);
            return true;
        } else if (!url.startsWith("http")) {//非http协议交给能处理的应用打开
            PackageManager packageManager = view.getContext().getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The intent is started only if at least one activity resolves it. True is returned
            // either way, so an unhandled scheme is dropped rather than loaded.
            List list = packageManager.queryIntentActivities(intent,
                    0);
            if (!list.isEmpty()) {
                view.getContext().startActivity(intent);
            }
            return true;
        } else {
            // http and https links are loaded into this same view, which keeps navigation inside
            // the activity.
            view.loadUrl(url);
            return true;
        }
    }
}
