/*
 * Shows a PDF inside an X5 web view by loading the bundled asset page viewer.html with pdfUrl as
 * its file query parameter, and lets the user step back through web history, leave, or share the
 * same location as a local file. initView uses pdfUrl, which initData fills from the launch extra,
 * and initData also configures the web view and marks the window secure so screenshots are
 * blocked. Page events go to PdfWebViewClient, PdfWebChromeClient and PdfLongClick, each built
 * with this activity. Outside classes store chooser callbacks through the static setters and open
 * the picker through launchFileChooser. onActivityResult hands the picked Uri to whichever
 * callback is pending and then clears it.
 */
package com.gz.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.gz.bird.R;
import com.gz.bird.ui.main.MainActivity;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;

import app.util.SpUtils;
import app.ui.BaseActivity;
import app.ui.PdfWebViewClient;
import app.ui.PdfWebChromeClient;
import app.ui.PdfLongClick;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class BrowserPDFViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    public X5WebView mWebView;
    @BindView(R.id.progressBar1)
    public ProgressBar progressBar1;
    @BindView(R.id.iv_back)
    public View backView;
    /**
     * Pending single-file chooser callback, stored through setFileCallback; onActivityResult
     * answers it and sets it back to null, so it receives at most one value.
     */
    public ValueCallback<Uri> fileCallback = null;
    /**
     * Multi-file counterpart; onActivityResult wraps the single picked Uri in a one-element array
     * before passing it on.
     */
    public ValueCallback<Uri[]> fileCallbackMulti = null;
    // 打开文件选择器
    private final static int FILE_CHOOSER_REQUEST_CODE = 0;
    /**
     * Filled from the loadUrl extra, then used both as the viewer page's file parameter and as the
     * file path that sharePdf checks on disk.
     */
    public String pdfUrl = "";

    /**
     * Puts the address under the loadUrl key, which initData reads back into pdfUrl.
     */
    public static void launch(Context context, String loadUrl) {
        Intent intent = new Intent(context, BrowserPDFViewActivity.class);
        intent.putExtra("loadUrl", loadUrl);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_pdf;
    }

    /**
     * Lets the asset viewer page run scripts, use DOM storage, the app cache and the database, and
     * read local files. Zoom works by pinch while the built-in zoom buttons stay hidden. The
     * method then attaches the page helpers and syncs cookies.
     */
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);  //设置可以支持并且执行JS代码
        mWebView.getSettings().setDomStorageEnabled(true);  //开启H5的本地缓存功能
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);  //设置本地缓存8M，最大为8M
        mWebView.getSettings().setAllowFileAccess(true);    //开启文件的读取,开启本地文件读取
        mWebView.getSettings().setAppCacheEnabled(true);    //开启缓存功能
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);   //设置apk为使用本地资源
        mWebView.getSettings().setSupportZoom(true);    //支持缩放
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setBuiltInZoomControls(true);    //设置支持缩放变焦放大镜
        mWebView.getSettings().setDisplayZoomControls(false);    //隐藏webview自带的缩放按钮
        // The app cache is stored under the application's own cache directory.
        String appCachePath = getApplication().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.setWebViewClient(new PdfWebViewClient(this));
        mWebView.setWebChromeClient(new PdfWebChromeClient(this));
        mWebView.setOnLongClickListener(new PdfLongClick(this));
        // 设置背景透明
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // The drawable's alpha is set to zero as well as the transparent color, so the layout
        // behind the page shows through.
        mWebView.getBackground().setAlpha(0);
        //同步cookie参数
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Asks any app that can open content of any MIME type to return one file; the answer comes
     * back in onActivityResult under FILE_CHOOSER_REQUEST_CODE.
     */
    private void openFileChooser() {
        Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
        chooserIntent.setType("*/*");
        startActivityForResult(Intent.createChooser(chooserIntent, "文件浏览"), FILE_CHOOSER_REQUEST_CODE);
    }

    @Override
    public void initView() {
        // The viewer page receives pdfUrl as the value of its file query parameter.
        mWebView.loadUrl("file:///android_asset/viewer.html?file=" + pdfUrl);
        backView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        //防止截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        pdfUrl = getIntent().getExtras().getString("loadUrl");
        initWebView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // On RESULT_OK only FILE_CHOOSER_REQUEST_CODE answers the callbacks. On RESULT_CANCELED
        // any pending callback gets null, whatever the request code. Any other result code leaves
        // the callbacks pending.
        if (resultCode == RESULT_OK) {
            if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
                if (null != fileCallback) {
                    // The intent can be null even on RESULT_OK, and in that case the callback
                    // receives null.
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    fileCallback.onReceiveValue(result);
                    fileCallback = null;
                }
                if (null != fileCallbackMulti) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    // Example: picking one file gives {uri}, while a null intent gives {null}, an
                    // array that holds null rather than null itself.
                    fileCallbackMulti.onReceiveValue(new Uri[]{result});
                    fileCallbackMulti = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (null != fileCallback) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            if (null != fileCallbackMulti) {
                fileCallbackMulti.onReceiveValue(null);
                fileCallbackMulti = null;
            }
        }
        // Runs after the callbacks are answered, for every request code and result.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        //移除所有的handler消息
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mWebView != null) {
            mWebView.destroy();
        }
        // isRegistered is checked first so that an activity that never subscribed is not
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web history first and finishes only when there is none; returning
        // true consumes the key in both cases.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only an http or https data URI replaces the current page. A null intent, a null web
        // view, a missing URI or any other scheme returns early, and super.onNewIntent is then
        // skipped as well.
        if (intent == null || mWebView == null || intent.getData() == null) {
            return;
        }
        String scheme = intent.getData().getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return;
        }
        mWebView.loadUrl(intent.getData().toString());
        super.onNewIntent(intent);
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void viewClick(View view) {
        switch (view.getId()) {
            // The on-screen back button mirrors the hardware back key. When it leaves, it also
            // opens MainActivity if the stored adClick flag is true.
            case R.id.iv_back:
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    boolean adClick = SpUtils.getBoolean("adClick", false);
                    if (adClick) {
                        MainActivity.start(this);
                    }
                    finish();
                }
                break;
            case R.id.iv_share:
                // pdfUrl is treated here as a path on disk, not a web address.
                sharePdf(this, pdfUrl);
                break;
        }
    }

    // 分享文件的方法
    public void sharePdf(Context context, String filePath) {
        // 获取文件路径
        File file = new File(filePath);
        // Shares only when the file exists, otherwise it shows a toast. From Android N on, the
        // file is sent as a content Uri from the com.gz.bird.fileprovider authority with read
        // permission granted; on earlier versions it is sent as a plain file Uri.
        if (file.exists()) {
            // 创建分享的Intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 使用FileProvider生成一个Uri对象（适用于Android 7.0及以上）
                Uri uri = FileProvider.getUriForFile(context, "com.gz.bird.fileprovider", file);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // 添加文件权限
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // 在Android 7.0以下，直接使用文件Uri
                Uri uri = Uri.fromFile(file);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            // 设置分享文件的类型
            shareIntent.setType("application/pdf");
            // setFlags replaces every flag added before it, which drops the read grant from the N
            // branch. The addFlags call below puts that grant back.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 获取临时权限（适用于从其他应用获取文件权限）
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 使用Intent的createChooser方法，可以让用户选择要分享的应用程序
            context.startActivity(Intent.createChooser(shareIntent, "分享文件"));
        } else {
            // 如果文件不存在，显示提示信息
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    // 供外部回调类访问
    public static ValueCallback setFileCallback(BrowserPDFViewActivity activity, ValueCallback fileCallback) {
        // Stores the callback for onActivityResult to answer and returns the same object
        // unchanged.
        activity.fileCallback = fileCallback;
        return fileCallback;
    }

    public static ValueCallback setFileCallbackMulti(BrowserPDFViewActivity activity, ValueCallback fileCallbackMulti) {
        activity.fileCallbackMulti = fileCallbackMulti;
        return fileCallbackMulti;
    }

    /**
     * Gives outside classes a way to open the private chooser on a given activity.
     */
    public static void launchFileChooser(BrowserPDFViewActivity activity) {
        activity.openFileChooser();
    }
}
