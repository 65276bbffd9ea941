/*
 * Connects a Tencent X5 WebView's page events back to its hosting BrowserOtherActivity.
 * File-chooser requests store the page's callback on the activity and then ask the activity to
 * open a picker. Pop-up window requests get a fresh WebView whose navigation is sent into the
 * activity's main view by BrowserRedirectClient. Load progress drives the activity's progress bar.
 */
package app.ui;

import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.gz.common.BrowserOtherActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class BrowserChromeClient2 extends WebChromeClient {

    public final BrowserOtherActivity activity;

    public BrowserChromeClient2(BrowserOtherActivity activity) {

        super();

        this.activity=activity;
    }

    @Override
    public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // The callback is stored before chooseFile runs, so the activity already holds it when the
        // picked file comes back. Returning true below means the page waits for that stored
        // callback to be answered.
        BrowserOtherActivity.setFileCallbackArray(activity, filePathCallback);
        BrowserOtherActivity.chooseFile(activity);
        // true表示此次调用已处理，如果为false,则使用默认处理
        return true;
    }

    public void openFileChooserWithType(ValueCallback<Uri> uploadMsg, String acceptType) {
        // The single-Uri variants, used by older page APIs, store a ValueCallback of Uri instead
        // of an array. Otherwise they follow the same store-then-choose order.
        BrowserOtherActivity.setFileCallback(activity, uploadMsg);
        BrowserOtherActivity.chooseFile(activity);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        BrowserOtherActivity.setFileCallback(activity, uploadMsg);
        BrowserOtherActivity.chooseFile(activity);
    }

    public void openFileChooserLegacy(ValueCallback<Uri> uploadMsg) {

        BrowserOtherActivity.setFileCallback(activity, uploadMsg);
        BrowserOtherActivity.chooseFile(activity);
    }

    @Override
    public boolean onCreateWindow(com.tencent.smtt.sdk.WebView view, boolean dialog, boolean userGesture, Message resultMsg) {

        // The new WebView is not given a chrome client, only a BrowserRedirectClient. That client
        // loads the pop-up's first requested URL into the activity's main WebView instead of
        // showing it in the new view.
        WebView newWebView = new WebView(view.getContext());

        newWebView.setWebViewClient(new BrowserRedirectClient(this));

        // For a window request, resultMsg.obj carries a WebViewTransport. The new view must be set
        // on it before sendToTarget so that the engine can bind the pop-up to that view.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;

        transport.setWebView(newWebView);

        resultMsg.sendToTarget();

        return true;
    }

    @Override
    public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int newProgress) {

        activity.progressBar1.setProgress(newProgress);

        if(newProgress == 100){

            // At 100 the bar is hidden; values below 100 only update the bar's position.
            activity.progressBar1.setVisibility(View.GONE);
        }
    }
}
