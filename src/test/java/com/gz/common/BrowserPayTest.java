package com.gz.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.gz.bird.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.ui.BasePayActivity;

/** Buying paid content from an article page (aves://pay). Payments answer unpaid here. */
public class BrowserPayTest extends WebTest {

    private static final String PAY = "aves://pay?tcode=avesperiodical";

    private JSONObject user() {
        return server.users().get(PHONE);
    }

    /** Follows the pay link, picks the method in PayListPop and pays; returns the new trade. */
    private JSONObject buy(BrowserActivity browser, int method) throws InterruptedException {
        follow(browser.mWebView, PAY);
        View pop = waitForPopup(R.id.checkBoxWx);
        assertEquals("¥ 12.0", text(pop, R.id.pay_price).trim());
        // These goods name WeChat as their method; a tap on a row checks its box alone.
        assertTrue(((CheckBox) find(pop, R.id.checkBoxWx)).isChecked());
        // Trades are counted before paying, so the new trade can be taken by index once the list
        // has grown by one.
        int trades = server.list("trades").size();
        click(pop, method);
        // Whichever row was tapped, exactly one of the two boxes ends up checked.
        assertEquals(method == R.id.ali_pay_layout, ((CheckBox) find(pop, R.id.checkBoxAli)).isChecked());
        assertEquals(method == R.id.wx_pay_layout, ((CheckBox) find(pop, R.id.checkBoxWx)).isChecked());
        click(pop, R.id.pay_btn);
        waitFor(() -> server.list("trades").size() == trades + 1);
        JSONObject trade = server.list("trades").getJSONObject(trades);
        assertEquals("avesperiodical", trade.getString("tcode"));
        assertEquals(PHONE, trade.getString("phone"));
        // Starts unpaid. Tests flip paid on this same object, which is what the stub server
        // answers from when the app checks the trade.
        assertFalse(trade.getBooleanValue("paid"));
        return trade;
    }

    @Test
    public void paysWithWeChatAndReloadsTheArticleOncePaid() throws Exception {
        logInDirectly();
        int exchanges = user().getIntValue("PayOneCount");
        BrowserActivity browser = openArticle(101);
        ShadowWebView.LoadDataWithBaseURL before = page(browser.mWebView).getLastLoadDataWithBaseURL();

        JSONObject trade = buy(browser, R.id.wx_pay_layout);
        // The response is replayed only once the app has asked the WeChat SDK to pay.
        waitFor(WebTest::weChatSdkAsked);

        trade.put("paid", true);
        // The entry screen gets a response with code 0 and a prepay id built from the trade
        // number; it finishes itself after handling the response.
        WXPayEntryActivity entry = launch(WXPayEntryActivity.class, weChatPayResponse(0, "prepay" + trade.getString("outTradeNo")));
        assertTrue(entry.isFinishing());
        waitFor(() -> page(browser.mWebView).getLastLoadDataWithBaseURL() != before);
        // Applying a paid trade adds one to PayOneCount.
        assertEquals(exchanges + 1, user().getIntValue("PayOneCount"));
    }

    @Test
    public void paysWithAlipayAndReportsTheTradeState() throws Exception {
        logInDirectly();
        BrowserActivity browser = openArticle(101);
        JSONObject trade = buy(browser, R.id.ali_pay_layout);
        // Alipay's PayTask answers without a payment here (status 5000): its memo is toasted.
        waitFor(() -> ShadowToast.shownToastCount() == 1);

        // The first result is handed in while the trade is still unpaid, so the app's check of the
        // trade toasts the unpaid message. Once paid is set, the same result brings the success
        // toast, a reload, and the trade marked applied.
        handAlipayResult(BasePayActivity.getPayHandler(browser), alipayPaid(trade));
        waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        ShadowWebView.LoadDataWithBaseURL before = page(browser.mWebView).getLastLoadDataWithBaseURL();
        trade.put("paid", true);
        handAlipayResult(BasePayActivity.getPayHandler(browser), alipayPaid(trade));
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> page(browser.mWebView).getLastLoadDataWithBaseURL() != before);
        assertTrue(trade.getBooleanValue("applied"));
    }

    @Test
    public void restoringAPurchaseReloadsTheArticle() throws Exception {
        logInDirectly();
        BrowserActivity browser = openArticle(101);
        JSONObject trade = buy(browser, R.id.wx_pay_layout);
        trade.put("paid", true);
        int exchanges = user().getIntValue("PayOneCount");
        ShadowWebView.LoadDataWithBaseURL before = page(browser.mWebView).getLastLoadDataWithBaseURL();

        // The second pay link finds the trade already paid. The recovery button applies it, which
        // toasts, reloads and adds one exchange.
        follow(browser.mWebView, PAY);
        click(waitForPopup(R.id.recovery_pay_total), R.id.recovery_pay_total);

        waitFor(() -> "已恢复支付订单！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> page(browser.mWebView).getLastLoadDataWithBaseURL() != before);
        assertEquals(exchanges + 1, user().getIntValue("PayOneCount"));
    }

    @Test
    public void unknownGoodsAreReported() throws Exception {
        logInDirectly();
        BrowserActivity browser = openArticle(101);

        // An unknown tcode is toasted and no pay popup appears.
        follow(browser.mWebView, "aves://pay?tcode=nosuchgoods");

        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, popupWith(R.id.checkBoxWx));
    }

    @Test
    public void aPayLinkWithAnEmptyValueIsReported() throws Exception {
        logInDirectly();
        BrowserActivity browser = openArticle(101);

        // An empty tcode is caught before any goods are looked up and is reported as a missing
        // parameter.
        follow(browser.mWebView, "aves://pay?tcode=");

        waitFor(() -> "缺少参数 tcode".equals(ShadowToast.getTextOfLatestToast()));
    }
}
