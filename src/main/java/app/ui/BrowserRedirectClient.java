/*
 * Sends every navigation attempted in a pop-up WebView into the main WebView of the activity
 * reached through the chrome client. Returning true stops the pop-up from loading the URL itself.
 */
package app.ui;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BrowserRedirectClient extends WebViewClient {

    public final BrowserChromeClient2 chromeClient;

    public BrowserRedirectClient(BrowserChromeClient2 chromeClient) {

        this.chromeClient=chromeClient;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        chromeClient.activity.mWebView.loadUrl(url);
        return true;
    }
}
