/*
 * Routes the WebView's chrome events to the BrowserActivity it was built with. Every file-chooser
 * entry point stores the page's callback on the activity and calls chooseFile, ignoring acceptType
 * and capture. Page progress drives progressBar1. A new-window request gets a fresh WebView whose
 * PopupWebViewClient sends its URL elsewhere.
 */
package app.ui;

import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.gz.common.BrowserActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class BrowserChromeClient extends WebChromeClient {

    public final BrowserActivity activity;

    public BrowserChromeClient(BrowserActivity activity) {
        super();
        this.activity = activity;
    }

    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        BrowserActivity.setFileCallback(activity, uploadMsg);
        BrowserActivity.chooseFile(activity);
    }

    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        BrowserActivity.setFileCallback(activity, uploadMsg);
        BrowserActivity.chooseFile(activity);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                String capture) {
        BrowserActivity.setFileCallback(activity, uploadMsg);
        BrowserActivity.chooseFile(activity);
    }

    /**
     * Returning true tells the WebView the chooser is handled here, so filePathCallback must later
     * be answered through the value stored on the activity.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        BrowserActivity.setFileCallbackArray(activity, filePathCallback);
        BrowserActivity.chooseFile(activity);
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar1.setProgress(newProgress);
        if (newProgress == 100) {
            activity.progressBar1.setVisibility(View.GONE);
        }
    }

    /**
     * The new view reaches the page through the WebViewTransport in resultMsg.obj, and
     * sendToTarget completes the request; returning true confirms that a window was created.
     */
    @Override
    public boolean onCreateWindow(final WebView view, final boolean isDialog, final boolean isUserGesture, final Message resultMsg) {
        WebView newWebView = new WebView(view.getContext());
        newWebView.setWebViewClient(new PopupWebViewClient(this));
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        return true;
    }
}
