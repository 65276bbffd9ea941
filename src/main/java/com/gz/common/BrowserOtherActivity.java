/*
 * A simpler web screen that loads one URL from the "loadUrl" extra into an X5WebView, with
 * JavaScript, DOM storage, the app cache, databases and file access turned on, and shows a back
 * button. The back key and the back button both step through web history before leaving, and the
 * button also opens MainActivity when the "adClick" flag is set. File chooser callbacks set by
 * outside classes through the static helpers are answered in onActivityResult, and http or https
 * URIs from new intents load in place.
 */
package com.gz.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gz.bird.R;
import com.gz.bird.ui.main.MainActivity;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;

import app.util.SpUtils;
import app.ui.BasePayActivity;
import app.ui.BrowserWebViewClient2;
import app.ui.BrowserChromeClient2;
import app.ui.BrowserOtherLongClick;

import org.greenrobot.eventbus.EventBus;

public class BrowserOtherActivity extends BasePayActivity {
    /**
     * The only URL loaded at start; later http or https intents replace the page.
     */
    public String loadUrl = "";
    @BindView(R.id.progressBar1)
    public ProgressBar progressBar1;
    @BindView(R.id.iv_back)
    public View backView;
    @BindView(R.id.webView)
    public X5WebView mWebView;
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> fileCallbackArray;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_other;
    }

    @Override
    public void initView() {
        // loadUrl is set in initData, so this depends on initData having run first.
        mWebView.loadUrl(loadUrl);
        backView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        loadUrl = getIntent().getExtras().getString("loadUrl");
        initWebView();
    }
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 is 8,388,608 bytes, an 8 MB cap on the app cache.
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        // The app cache lives under the application's cache directory.
        String appCachePath = getApplication().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.setWebViewClient(new BrowserWebViewClient2(this));
        mWebView.setWebChromeClient(new BrowserChromeClient2(this));
        mWebView.setOnLongClickListener(new BrowserOtherLongClick(this));
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.getBackground().setAlpha(0);
        // createInstance has to run before getInstance returns a usable manager.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    private static final int FILE_CHOOSER_RESULT_CODE = 0;

    private void openFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "文件浏览"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Inside RESULT_OK, only a null intent yields null, and the array form gets a one-element
        // array; other request codes pass straight on to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                if (fileCallback != null) {
                    Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                    fileCallback.onReceiveValue(result);
                    fileCallback = null;
                }
                if (fileCallbackArray != null) {
                    Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                    fileCallbackArray.onReceiveValue(new Uri[]{result});
                    fileCallbackArray = null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // On cancel both callbacks are answered with null and cleared.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            if (fileCallbackArray != null) {
                fileCallbackArray.onReceiveValue(null);
                fileCallbackArray = null;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mWebView != null) {
            mWebView.destroy();
        }
        // Runs only if this activity was registered, which this class never does itself.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the back button, the back key never checks "adClick".
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only http and https URIs load in place, and super is called only then.
        if (intent != null && mWebView != null && intent.getData() != null && isWebUri(intent.getData())) {
            mWebView.loadUrl(intent.getData().toString());
            super.onNewIntent(intent);
        }
    }

    private static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @OnClick({R.id.iv_back})
    public void viewClick(View view) {
        // Reached through the click listener that the binding class sets on iv_back.
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                // Leaving through the button with "adClick" set opens MainActivity first.
                if (SpUtils.getBoolean("adClick", false)) {
                    MainActivity.start(this);
                }
                finish();
            }
        }
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BrowserOtherActivity.class);
        intent.putExtra("loadUrl", url);
        context.startActivity(intent);
    }

    // 供外部回调类访问
    public static ValueCallback getFileCallback(BrowserOtherActivity activity) {
        return activity.fileCallback;
    }

    public static void chooseFile(BrowserOtherActivity activity) {
        activity.openFileChooser();
    }

    /**
     * These setters store the value and return it unchanged.
     */
    public static ValueCallback setFileCallback(BrowserOtherActivity activity, ValueCallback fileCallback) {
        activity.fileCallback = fileCallback;
        return fileCallback;
    }

    public static ValueCallback setFileCallbackArray(BrowserOtherActivity activity, ValueCallback fileCallbackArray) {
        activity.fileCallbackArray = fileCallbackArray;
        return fileCallbackArray;
    }

}
