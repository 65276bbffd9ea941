/*
 * Serves the WebView made in BrowserChromeClient.onCreateWindow. Each URL it is asked to load is
 * posted to the activity's handler to open BrowserOtherActivity, and returning true keeps the
 * popup itself from loading it.
 */
package app.ui;

import com.gz.common.BrowserOtherActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class PopupWebViewClient extends WebViewClient {
    public final BrowserChromeClient chromeClient;

    public PopupWebViewClient(final BrowserChromeClient chromeClient) {
        super();
        this.chromeClient = chromeClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        chromeClient.activity.handler.post(()->BrowserOtherActivity.start(chromeClient.activity,url));
        return true;
    }

}
