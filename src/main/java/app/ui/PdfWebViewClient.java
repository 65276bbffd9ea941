/*
 * WebViewClient for BrowserPDFViewActivity. It aborts loads that hit SSL certificate errors, keeps
 * URLs starting with http inside the WebView, and hands every other scheme to whatever app can
 * view it.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import com.gz.common.BrowserPDFViewActivity;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

public class PdfWebViewClient extends WebViewClient {

    public final BrowserPDFViewActivity activity;

    public PdfWebViewClient(BrowserPDFViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageFinished(WebView webView, String url) {
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // cancel stops the load, so a page with any certificate error is not shown.
        sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Example: "mailto:a@b" fails the http prefix test, is wrapped in an ACTION_VIEW intent,
        // and is started only if at least one activity resolves it.
        if(!(url.startsWith("http"))){
            PackageManager packageManager = view.getContext().getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            List<ResolveInfo> info = packageManager.queryIntentActivities(intent, 0);
            // When no activity resolves the intent, nothing happens; returning true below still
            // keeps the WebView from trying to load the URL.
            if(!info.isEmpty()){
                Context context = view.getContext();
                context.startActivity(intent);
            }
            return true;
        }else{
            // Both http and https URLs load in this same WebView instead of leaving the app.
            view.loadUrl(url);
            return true;
        }
    }

}
