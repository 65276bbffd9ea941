/*
 * WebViewClient for pop-up windows that PdfWebChromeClient.onCreateWindow creates; any URL a
 * pop-up tries to open is loaded in the activity's main mWebView instead.
 */
package app.ui;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public  class NestedWebViewClient extends WebViewClient {

    public final PdfWebChromeClient parent;

    public NestedWebViewClient(PdfWebChromeClient client) {
        parent = client;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        parent.activity.mWebView.loadUrl(url);
        return true;
    }
}
