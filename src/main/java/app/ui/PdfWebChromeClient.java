/*
 * WebChromeClient for BrowserPDFViewActivity. It drives the activity's progress bar, answers
 * requests for new windows with a WebView whose navigation is redirected to the main view, and
 * handles file-chooser requests. Each file-chooser entry point first stores the page's callback in
 * the activity and then launches the activity's chooser, which must later deliver the chosen file
 * through that stored callback.
 */
package app.ui;

import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.gz.common.BrowserPDFViewActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class PdfWebChromeClient extends WebChromeClient {
    public final BrowserPDFViewActivity activity;

    public PdfWebChromeClient(BrowserPDFViewActivity activity) {
        super();
        this.activity = activity;
    }
    /**
     * Whatever type is requested, the same chooser is launched for a single-Uri callback.
     */
    public void handleFileChoiceWithType(ValueCallback<Uri> callback, String type) {
        BrowserPDFViewActivity.setFileCallback(activity, callback);
        BrowserPDFViewActivity.launchFileChooser(activity);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
    {
        // The new window gets NestedWebViewClient, so any URL it tries to load goes to the
        // activity's mWebView instead.
        WebView newWebView = new WebView(view.getContext());
        newWebView.setWebViewClient(new NestedWebViewClient(this));
        // The engine expects the new WebView back through the transport in resultMsg.obj;
        // sendToTarget delivers it, and returning true reports that a window was supplied.
        WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        activity.progressBar1.setProgress(newProgress);
        // Lower values only move the bar; at 100 the bar is hidden.
        if (newProgress == 100) {
            activity.progressBar1.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webview, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // Uses the multi-Uri setter, because this entry point takes a Uri[] callback. Returning
        // true tells the WebView that the stored callback will be answered later, from the
        // activity.
        BrowserPDFViewActivity.setFileCallbackMulti(activity, callback);
        BrowserPDFViewActivity.launchFileChooser(activity);
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        BrowserPDFViewActivity.setFileCallback(activity, callback);
        BrowserPDFViewActivity.launchFileChooser(activity);
    }

    /**
     * Same as handleFileChoiceWithType, without a type argument.
     */
    public void handleFileChoice(ValueCallback<Uri> callback) {
        BrowserPDFViewActivity.setFileCallback(activity, callback);
        BrowserPDFViewActivity.launchFileChooser(activity);
    }
}
