/*
 * Base for the app's screen tests, on top of ServerTest. It builds activities with Robolectric
 * from the intents the app's own start methods produce, and keeps every controller so closeScreens
 * can pause, stop and destroy those still alive. Helpers reach the X5WebView's inner Android
 * WebView and its shadow, to hand URLs to the page's clients and to read what was loaded. Others
 * find and click views in screens and popups, and log in either directly through server state or
 * through the login screen. The WeChat and Alipay helpers build the results those SDKs hand back,
 * so payments can finish without either app.
 */
package com.gz.common;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.gz.bird.ui.login.LoginActivity;
import com.gz.bird.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ServerTest;
import app.util.UserPrefs;
import razerdp.basepopup.BasePopupInitializer;

/**
 * Starts the browser and payment screens as their callers do, and closes every screen a test
 * opened, so no screen stays subscribed to the event bus for the next test.
 */
public abstract class WebTest extends ServerTest {

    /**
     * One phone number for every test user; the server's user map, tokens and SMS codes are all
     * keyed by it.
     */
    static final String PHONE = "13800138000";

    /**
     * Every activity a test launched, in launch order; only launch adds to it, and closeScreens
     * walks it.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /**
     * Android creates the manifest's content providers when the app starts; Robolectric does not.
     * BasePopup's initializer is one of them: it hands the library the application.
     */
    @Before
    public void startProviders() {
        // Runs before each test so the popup library already has the application when a screen
        // first shows a popup.
        Robolectric.setupContentProvider(BasePopupInitializer.class, "com.github.razerdp.com.gz.bird.BasePopupInitializer");
    }

    @After
    public void closeScreens() {
        // Runs what clicks left queued, among them ButterKnife's re-enabling of clicks.
        ShadowLooper.idleMainLooper();
        for (ActivityController<? extends Activity> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private Activity caller;

    /** A screen to start others from, as the app's lists and buttons do. */
    Activity caller() {
        if (caller == null) {
            // A bare Activity, launched once per test and cached, gives the app's start methods a
            // Context; launch also tracks it, so it is destroyed after the test.
            caller = launch(Activity.class, new Intent(app(), Activity.class));
        }
        return caller;
    }

    /** The activity that the last startActivity asked for. */
    static Intent nextStarted() {
        // Robolectric removes and returns the oldest recorded start, so each call gives the next
        // intent, and null once none is left.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Builds and shows the activity that intent names. */
    <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Opens the article as the lists do, through BrowserActivity.startByArticleId. */
    BrowserActivity openArticle(int id) throws InterruptedException {
        BrowserActivity.startByArticleId(caller(), id);
        BrowserActivity browser = launch(BrowserActivity.class, nextStarted());
        // The wait ends either when the article HTML was loaded with a base URL or when the error
        // image shows, so a failed load also ends it.
        waitFor(() -> page(browser.mWebView).getLastLoadDataWithBaseURL() != null || browser.errorIv.getVisibility() == View.VISIBLE);
        return browser;
    }

    /** The Android WebView inside the X5 view: it records what it loads. */
    static android.webkit.WebView systemView(X5WebView view) {
        // The cast assumes the X5 view wraps a system WebView, which shadowOf needs.
        return (android.webkit.WebView) view.getView();
    }

    static ShadowWebView page(X5WebView view) {
        return shadowOf(systemView(view));
    }

    /** Hands url to the page's WebViewClient, as the WebView does when the page follows a link. */
    static boolean follow(X5WebView view, String url) {
        // Returns the client's answer: true when the app handled the URL itself.
        return page(view).getWebViewClient().shouldOverrideUrlLoading(systemView(view), url);
    }

    /** A user known to the server, logged in as the login screen leaves one. */
    void logInDirectly() {
        // Registers the token on the server and stores it in the app's prefs, skipping the SMS
        // flow.
        server.tokens.put("token-" + PHONE, PHONE);
        UserPrefs.saveUserToken("token-" + PHONE);
    }

    /** Logs in through the login screen that loginIntent starts, by phone and SMS code. */
    void logInThrough(Intent loginIntent) throws InterruptedException {
        LoginActivity login = launch(LoginActivity.class, loginIntent);
        login.editPhone.setText(PHONE);
        // Dropping any old code first means the wait below only succeeds on the code this send
        // produces.
        server.smsCodes.remove(PHONE);
        click(login.getWindow().getDecorView(), R.id.send_btn);
        waitFor(() -> server.smsCodes.containsKey(PHONE));
        login.editCode.setText(server.smsCodes.get(PHONE));
        click(login.getWindow().getDecorView(), R.id.login_btn);
        // Done once the app stores the login and the login screen finishes itself.
        waitFor(() -> UserPrefs.isUserLoggedIn() && login.isFinishing());
    }

    /** The content of the popup window last shown, if it is still showing and holds a view with id. */
    static View popupWith(int id) {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        // Only the latest popup is checked, so an earlier popup that is still showing is never
        // found.
        return popup != null && popup.isShowing() && find(popup.getContentView(), id) != null ? popup.getContentView() : null;
    }

    /** The view with id under root. */
    static View find(View root, int id) {
        // Depth-first and pre-order: the first match wins, and null is returned when no view has
        // id.
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View waitForPopup(int id) throws InterruptedException {
        waitFor(() -> popupWith(id) != null);
        View popup = popupWith(id);
        assertNotNull(popup);
        return popup;
    }

    /** Clicks the view with id under root as a person does, and lets the main looper run. */
    static void click(View root, int id) {
        // A missing id throws NullPointerException here.
        find(root, id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Whether the WeChat SDK was handed a request: without WeChat here, it logs that it refused it. */
    static boolean weChatSdkAsked() {
        // Checks the SDK's log tag for a sendReq entry.
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq"));
    }

    /** The intent WeChat starts WXPayEntryActivity with when a payment ends with errCode. */
    static Intent weChatPayResponse(int errCode, String prepayId) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        resp.extData = "app data";
        Bundle bundle = new Bundle();
        // Writes the response into the bundle in the form the SDK reads back when handling the
        // intent.
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent(app(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    /** The result map Alipay's PayTask.payV2 returns for a paid trade. */
    static Map<String, String> alipayPaid(JSONObject trade) {
        // true makes the object keep insertion order, so the serialized result lists its keys as
        // written here.
        JSONObject response = new JSONObject(true);
        response.put("code", "10000");
        response.put("msg", "Success");
        response.put("out_trade_no", trade.getString("outTradeNo"));
        response.put("trade_no", "2026" + trade.getString("outTradeNo"));
        response.put("seller_id", "2088000000000000");
        // The amount is taken from the trade itself.
        response.put("total_amount", trade.getString("amount"));
        JSONObject result = new JSONObject(true);
        result.put("alipay_trade_app_pay_response", response);
        result.put("sign", "stub");
        result.put("sign_type", "RSA2");
        Map<String, String> map = new HashMap<>();
        // 9000 is Alipay's success status.
        map.put("resultStatus", "9000");
        map.put("memo", "");
        map.put("result", result.toJSONString());
        return map;
    }

    /** Hands handler Alipay's result, as the app's pay runnables do with what payV2 returned. */
    static void handAlipayResult(Handler handler, Map<String, String> result) {
        Message message = new Message();
        // what is 1, as the app's pay runnables send it with payV2's result.
        message.what = 1;
        message.obj = result;
        handler.sendMessage(message);
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) find(root, id)).getText().toString();
    }
}
