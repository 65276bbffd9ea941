/*
 * Shows web content in an X5WebView: either a plain URL, or, when an article id is given, an
 * article whose HTML is fetched from the server and adapted to night mode and the saved font size
 * before loading. Server replies come back through onSuccess and onError, which pick the request
 * by a substring of the action path, so payments, collects and reloads all route through that one
 * method. EventBus events drive the rest: CounterModel values reload, request goods, collect or
 * cancel a collect, BusinessHolder picks Alipay or WeChat, and WxPayEvent queries the stored
 * WeChat trade, whose success reloads the page. The public static helpers let outside listener and
 * client classes read and set private state, such as the file chooser callbacks and the pending
 * goods URL.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;
import com.gz.bird.model.ArticleModel;
import com.gz.bird.model.BusinessModel;
import com.gz.bird.model.WxPayModel;
import com.gz.bird.ui.login.LoginActivity;
import com.gz.bird.ui.main.MainActivity;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.umeng.socialize.UMShareAPI;

import app.util.SpUtils;
import app.util.AndroidUtil;
import app.model.CollectionChangeEvent;
import app.model.CounterModel;
import app.model.OrderVerifyEvent;
import app.model.BusinessHolder;
import app.model.WxPayEvent;
import app.ui.AppUtils;
import app.ui.BasePayActivity;
import app.ui.BrowserStartTask;
import app.ui.BrowserScrollListener;
import app.ui.BrowserWebViewClient;
import app.ui.BrowserChromeClient;
import app.ui.BrowserLongClickGuard;
import app.ui.ApiEndpoints;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowserActivity extends BasePayActivity {
    /**
     * URL from the "loadUrl" extra; loadContent uses it only when articleId is 0.
     */
    public String loadUrl = "";
    /**
     * Article id from the "articleId" extra, 0 when absent; it decides between loading the URL
     * directly and fetching the article, and it is sent as the post id for collect requests.
     */
    public int articleId;
    @BindView(R.id.progressBar1)
    public ProgressBar progressBar1;
    @BindView(R.id.loading_iv)
    public ImageView loading;
    @BindView(R.id.webView)
    public X5WebView mWebView;
    @BindView(R.id.error_iv)
    public TextView errorIv;
    /**
     * Callbacks handed in by outside classes through the static setters; onActivityResult answers
     * each one once and then sets it back to null.
     */
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> fileCallbackArray;
    /**
     * Goods URL held until a CounterModel event with value 2 arrives; its query parameters then
     * become the goods request.
     */
    public String pendingUrl = "";
    /**
     * Null until an article detail reply is parsed, so the share title and content helpers must
     * not be used before then.
     */
    public ArticleModel article = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        loadContent();
    }

    @Override
    public void initData() {
        GlideApp.loadResourceImage(AppUtils.isNightMode() ? R.drawable.night_egg : R.drawable.day_egg, BrowserActivity.this, loading);
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The registration is undone in onDestroy; without it none of the @Subscribe methods would
        // receive events.
        EventBus.getDefault().register(this);
        // start() only puts "loadUrl", so articleId reads as 0; startByArticleId() only puts
        // "articleId", so loadUrl becomes null but is then never loaded.
        loadUrl = getIntent().getExtras().getString("loadUrl");
        articleId = getIntent().getExtras().getInt("articleId");
        initWebView();
    }

    @Override
    public void initImmersionBar() {
        //隐藏状态栏和导航栏
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    private void requestCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("postId", "" + articleId);
        ApiEndpoints.addCollect(map, this);
    }

    private void requestCancelCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("postId", "" + articleId);
        ApiEndpoints.deleteCollect(map, this);
    }

    private void initWebView() {
        // Each listener and client gets this activity, so it can reach the activity's state
        // through the static helpers.
        mWebView.setScrollChange(new BrowserScrollListener(this));
        mWebView.setWebViewClient(new BrowserWebViewClient(this));
        mWebView.setWebChromeClient(new BrowserChromeClient(this));
        mWebView.setOnLongClickListener(new BrowserLongClickGuard(this));
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.getBackground().setAlpha(0);
        // createInstance has to run before getInstance returns a usable manager.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

    }

    private void loadContent() {
        // The view changes are posted through the handler because loadContent is also called from
        // onSuccess, whose own view updates go through the handler too.
        handler.post(() -> {
            errorIv.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
        });
        // With no article, the URL loads straight away; otherwise the detail request is sent, and
        // its reply is loaded in onSuccess.
        if (articleId == 0) {
            mWebView.loadUrl(loadUrl);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("id", articleId + "");
            ApiEndpoints.getPostDetail(map, this);
        }
    }

    @Override
    public void onError(Map<String, String> params, String action, String errorMessage, int resultCode) {
        super.onError(params, action, errorMessage, resultCode);
        if (action.contains("api/lb_post/detail")) {
            handler.post(() -> {
                loading.setVisibility(View.GONE);
                errorIv.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public boolean interceptError(String action, int code) {
        // 未登录时打开登录页
        if (code == 401 && action.contains("api/lb_post/detail")) {
            LoginActivity.startWithOpType(this, 1);
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(Map<String, String> params, String action, String response, int resultCode) {
        super.onSuccess(params, action, response, resultCode);
        if (action.contains("api/lb_post/detail")) {
            // Remembers the id of the last article whose detail loaded.
            SpUtils.put("lastArticle", articleId);
            article = JSON.parseObject(response, ArticleModel.class);

            handler.post(() -> {
                // replaceAll takes a regex, but "day_" and "small" hold no special characters, so
                // these act as plain text swaps over the whole HTML.
                if(AppUtils.isNightMode() && article.getContent().contains("day_")){
                    article.setContent(article.getContent().replaceAll("day_","night_"));
                }
                // The saved size defaults to "1", which leaves "small" as it is; "2" turns every
                // "small" into "middle" and "3" turns it into "large"; any other value also leaves
                // it unchanged.
                String fontSize = SpUtils.readString("font_size","1");
                if(fontSize.equals("2")){
                    article.setContent(article.getContent().replaceAll("small","middle"));
                }else if(fontSize.equals("3")){
                    article.setContent(article.getContent().replaceAll("small","large"));
                }
                // The base URL gives the inline HTML an origin and a base for its relative links.
                mWebView.loadDataWithBaseURL("https://app.reader.example//api/lb_post/preview?id="+articleId, article.getContent(), "text/html", "utf-8", null);
            });
        } else if (action.contains("api/zfb/alipay_trade_app_pay")) {
            payWithAlipay(response);
        } else if (action.contains("api/wx/create_trade")) {
            WxPayModel data = JSON.parseObject(response, WxPayModel.class);
            // Saved so that wxPayEvent can query this trade once the WeChat payment returns.
            SpUtils.put("outTradeNo", data.getOutTradeNo());
            payWithWechat(data.getAppid(), data.getPartnerId(), data.getPrepayid(),
                    data.getNoncestr(), data.getTimestamp(), data.getPackageStr(), data.getSign());
        } else if (action.contains("api/lb_goods/get_one")) {
            BusinessModel model = JSON.parseObject(response, BusinessModel.class);
            handler.post(() -> {
                // The goods reply becomes a payment list popup, shown on the handler's thread.
                new PayListPop(this).setBusinessModel(model).showPopupWindow();
            });
        } else if (action.contains("api/lb_exchange_orders/exchange")) {
            // A finished exchange reloads the content through loadContent.
            loadContent();
        } else if (action.contains("api/lb_user_collect/add") || action.contains("api/lb_user_collect/delete")) {
            // Other screens learn of the collect change through CollectionChangeEvent.
            EventBus.getDefault().post(new CollectionChangeEvent());
        } else if (action.contains("api/wx/query_trade")) {
            // A completed WeChat trade query also reloads the content.
            loadContent();
        }
    }

    /**
     * Request code that onActivityResult uses to recognise the file chooser's result.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 0;

    private void openFileChooser() {
        // Allows any MIME type, limited to content that can be opened as a stream.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "文件浏览"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Dispatches on the CounterModel value: 1 reloads, 2 requests the pending goods if there are
     * any, 3 collects and 4 cancels the collect. Other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccess(CounterModel counterModel) {
        // Value 2 with an empty pendingUrl does nothing, since the later branches test other
        // values.
        if (counterModel.getValue() == 2 && AndroidUtil.isNotEmptyString(pendingUrl)) {
            openPayUrl(pendingUrl);
        } else if (counterModel.getValue() == 1) {
            loadContent();
        } else if (counterModel.getValue() == 3) {
            requestCollect();
        } else if (counterModel.getValue() == 4) {
            requestCancelCollect();
        }
    }

    private void openPayUrl(String pendingUrl) {
        // The URL's query parameters become the goods request; the reply opens PayListPop in
        // onSuccess.
        Map<String, String> params = parseParams(pendingUrl);
        ApiEndpoints.getGoodsOne(params, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The share SDK sees every result first, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                if (fileCallback != null) {
                    // Inside the RESULT_OK branch, only a null intent yields null here; the array
                    // form then receives a one-element array holding null.
                    Uri result = intent == null || resultCode != Activity.RESULT_OK
                            ? null : intent.getData();
                    fileCallback.onReceiveValue(result);
                    fileCallback = null;
                }

                if (fileCallbackArray != null) {
                    Uri result = intent == null || resultCode != Activity.RESULT_OK
                            ? null : intent.getData();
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
        // When the "adClick" flag is set, closing this screen opens MainActivity.
        if (SpUtils.getBoolean("adClick", false)) {
            MainActivity.start(this);
        }
        if (handler != null) {
            // Drops the posted tasks so none of them runs against views that are being torn down.
            handler.removeCallbacksAndMessages(null);
        }
        if (mWebView != null) {
            mWebView.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps through web history first and finishes only when there is none; the key
            // is consumed either way.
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
        // Only http and https data URIs load into the current web view, and super is called only
        // in that case.
        if (intent != null && mWebView != null && intent.getData() != null && isWebUri(intent.getData())) {
            mWebView.loadUrl(intent.getData().toString());
            super.onNewIntent(intent);
        }
    }

    private static boolean isWebUri(Uri uri) {
        // getScheme can return null, and equalsIgnoreCase(null) is false, so URIs without a scheme
        // are rejected.
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * 微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayEvent(WxPayEvent wxPayEvent) {
        // The stored trade number is cleared after the query is sent, so a repeated event does not
        // query the same trade again.
        if (AndroidUtil.isNotEmptyString(SpUtils.getString("outTradeNo"))) {
            Map<String, String> params = new HashMap<>();
            params.put("outTradeNo", SpUtils.getString("outTradeNo"));
            ApiEndpoints.queryTrade(params, this);
            SpUtils.put("outTradeNo", "");
        }
    }

    /**
     * 订单验证回调,重新加载内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderVerify(OrderVerifyEvent orderVerifyEvent) {
        loadContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaySelect(BusinessHolder businessHolder) {
        Map<String, String> map = new HashMap<>();
        map.put("tcode", businessHolder.getBusiness().getTcode());
        if (businessHolder.getBusiness().getPayType().equals("1")) {
            ApiEndpoints.alipayAppPay(map, this);
        } else {
            ApiEndpoints.createTrade(map, this);
        }
    }

    @Override
    public void onPayFinished() {
        // BrowserStartTask runs through the handler, not inside this callback.
        postInitEgg();
    }

    private void postInitEgg() {
        handler.post(new BrowserStartTask(this));
    }


    // 解析url中?之后的参数
    private Map<String, String> parseParams(String url) {
        // Takes everything after the first '?'. With no '?', indexOf gives -1 and the whole string
        // is parsed. Example: "x?id=5&n=2" gives {id=5, n=2}. A key with no value maps to "", and a
        // repeated key keeps its last value.
        String params = url.substring(url.indexOf("?") + 1);
        Map<String, String> map = new HashMap<>();
        // An empty segment, as in "a=1&&b=2", adds an empty key, and "k=a=b" keeps only "a",
        // because only the first two split parts are read.
        if (params.contains("&")) {
            String[] keyvalues = params.split("&");
            for (String keyvalue : keyvalues) {
                String[] kv = keyvalue.split("=");
                map.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        } else {
            String[] kv = params.split("=");
            map.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return map;
    }

    private String getShareContent() {
        // Falls back to the description when no share content is set.
        return AndroidUtil.isNotEmptyString(article.getShareContent())
                ? article.getShareContent()
                : article.getDescription();
    }

    private String getShareTitle() {
        // Falls back to the article title when no share title is set.
        return AndroidUtil.isNotEmptyString(article.getShareTitle())
                ? article.getShareTitle()
                : article.getTitle();
    }

    public static void start(Context context, String url) {
        // Without an article id, the screen loads this URL directly.
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("loadUrl", url);
        context.startActivity(intent);
    }

    public static void startByArticleId(Context context, int articleId) {
        // With a nonzero id, the screen fetches the article detail first.
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    // 供外部回调类访问
    public static void reload(BrowserActivity activity) {
        activity.loadContent();
    }

    public static void cancelCollect(BrowserActivity activity) {
        activity.requestCancelCollect();
    }

    public static ValueCallback getFileCallback(BrowserActivity activity) {
        return activity.fileCallback;
    }

    public static void chooseFile(BrowserActivity activity) {
        activity.openFileChooser();
    }

    public static void collect(BrowserActivity activity) {
        activity.requestCollect();
    }

    public static int getArticleId(BrowserActivity activity) {
        return activity.articleId;
    }

    public static ArticleModel getArticle(BrowserActivity activity) {
        return activity.article;
    }

    public static String shareTitleOf(BrowserActivity activity) {
        return activity.getShareTitle();
    }

    public static String shareContentOf(BrowserActivity activity) {
        return activity.getShareContent();
    }

    /**
     * These setters store the value and hand it back unchanged.
     */
    public static ValueCallback setFileCallback(BrowserActivity activity, ValueCallback fileCallback) {
        activity.fileCallback = fileCallback;
        return fileCallback;
    }

    public static ValueCallback setFileCallbackArray(BrowserActivity activity, ValueCallback fileCallbackArray) {
        activity.fileCallbackArray = fileCallbackArray;
        return fileCallbackArray;
    }

    public static Map parseUrlParams(BrowserActivity activity, String url) {
        // Returns the same key-to-value map that parseParams builds, untyped.
        return activity.parseParams(url);
    }

    public static String setPendingUrl(BrowserActivity activity, String pendingUrl) {
        activity.pendingUrl = pendingUrl;
        return pendingUrl;
    }

    public static void requestGoods(BrowserActivity activity, String url) {
        // Unlike the CounterModel path, this sends the goods request at once without storing
        // pendingUrl.
        ApiEndpoints.getGoodsOne(activity.parseParams(url), activity);
    }

    public static int setArticleId(BrowserActivity activity, int articleId) {
        // Collect requests and the next loadContent use the new id.
        activity.articleId = articleId;
        return articleId;
    }
}
