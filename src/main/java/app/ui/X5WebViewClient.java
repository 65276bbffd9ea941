/*
 * WebViewClient for X5WebView that loads every requested URL, whatever its scheme, in the same
 * WebView and returns true.
 */
package app.ui;

import com.gz.common.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebViewClient extends WebViewClient {

    public final X5WebView view;

    public X5WebViewClient(X5WebView view) {
        this.view = view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        webview.loadUrl(url);
        return true;
    }

}
