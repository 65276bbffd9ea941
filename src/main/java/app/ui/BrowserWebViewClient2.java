/*
 * Controls navigation and TLS failures for the Tencent X5 WebView in BrowserOtherActivity. Web
 * addresses stay inside the same view. Other schemes are handed to whichever installed app can
 * open them. Any certificate error cancels the load.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import com.gz.common.BrowserOtherActivity;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

public class BrowserWebViewClient2 extends WebViewClient {
    public final BrowserOtherActivity activity;

    public BrowserWebViewClient2(BrowserOtherActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
    @Override
    public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String url){
    }
    @Override
    public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
        // 非 http(s) 链接交给能处理它的外部应用
        if(!url.startsWith("http")){
            // A URL whose scheme is not http or https, a tel: link for example, is opened with an
            // ACTION_VIEW intent. The intent is started only when at least one activity resolves
            // it, which avoids ActivityNotFoundException. True is returned either way, so the
            // WebView never tries to render that scheme.
            PackageManager packageManager = view.getContext().getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            List<ResolveInfo> resolveinfo = packageManager.queryIntentActivities(intent, 0);
            if (!resolveinfo.isEmpty()) {
                view.getContext().startActivity(intent);
            }
            return true;
        }
        // The URL is loaded explicitly into the same view, and true is returned so the engine does
        // not also handle it.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling the handler aborts the load on every SSL error, whatever its type, so pages
        // with certificate problems are not shown.
        handler.cancel();
    }
}
