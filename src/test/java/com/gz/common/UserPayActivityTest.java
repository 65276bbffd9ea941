/*
 * Drives UserPayActivity against the test server. A logged-in user opens the screen with a goods
 * code, an opType and a pdfId, waits for the price, opens PayListPop, picks WeChat or Alipay and
 * pays, which makes the server record an unpaid trade. The test then marks that trade paid on the
 * server and gives the app the success result the payment SDK would deliver, either through
 * WXPayEntryActivity or through the screen's Handler. It then checks the toast and the user's
 * server record. Restore is tried both logged out and logged in.
 */
package com.gz.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The purchase screen, started with tcode, opType and pdfId. Payments answer unpaid here. */
public class UserPayActivityTest extends WebTest {

    private JSONObject user() {
        return server.users().get(PHONE);
    }

    private UserPayActivity open(String tcode, String opType, String pdfId) {
        UserPayActivity.start(caller(), tcode, opType, pdfId);
        return launch(UserPayActivity.class, nextStarted());
    }

    /** Picks the method in PayListPop and pays; returns the new trade. */
    private JSONObject payIn(View pop, int method) throws InterruptedException {
        // Counting trades first lets the new trade be found by index once the count grows by one.
        int trades = server.list("trades").size();
        click(pop, method);
        click(pop, R.id.pay_btn);
        waitFor(() -> server.list("trades").size() == trades + 1);
        JSONObject trade = server.list("trades").getJSONObject(trades);
        assertFalse(trade.getBooleanValue("paid"));
        return trade;
    }

    @Test
    public void buysTheBookWithWeChat() throws Exception {
        logInDirectly();
        UserPayActivity pay = open("avesbook3", "1", "3");
        // Waiting for the loaded price keeps the click from running before the goods answer
        // arrives.
        waitFor(() -> "9.9".equals(pay.priceText.getText().toString()));

        click(pay.getWindow().getDecorView(), R.id.lib_pay_btn);
        View pop = waitForPopup(R.id.checkBoxWx);
        assertEquals("¥ 9.9", text(pop, R.id.pay_price).trim());
        JSONObject trade = payIn(pop, R.id.wx_pay_layout);
        // opType 1 with pdfId 3 produces a trade for book 3 with bookType 2.
        assertEquals("3", trade.getString("bookId"));
        assertEquals("2", trade.getString("bookType"));
        // WeChat isn't installed, so the SDK only logs the request; that log entry proves the pay
        // request was sent.
        waitFor(WebTest::weChatSdkAsked);

        // The server treats the trade as paid only from here on, so what the app does after the
        // response sees it as paid.
        trade.put("paid", true);
        // errCode 0 is WeChat's success code.
        launch(com.gz.bird.wxapi.WXPayEntryActivity.class, weChatPayResponse(0, "prepay" + trade.getString("outTradeNo")));
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user().getJSONArray("books").contains(3));
    }

    @Test
    public void membershipButtonOffersTheMethodsAndPaysWithAlipay() throws Exception {
        logInDirectly();
        UserPayActivity pay = open("avesbook1", "2", "");
        // Answered after the click below, the avesbook1 goods would pop up a PayListPop of their own.
        waitFor(() -> "9.9".equals(pay.priceText.getText().toString()));

        click(pay.getWindow().getDecorView(), R.id.pay_btn);
        View pop = waitForPopup(R.id.checkBoxAli);
        // The popup shows the membership price, not the 9.9 loaded for avesbook1.
        assertEquals("¥ 588.0", text(pop, R.id.pay_price).trim());
        JSONObject trade = payIn(pop, R.id.ali_pay_layout);
        // The membership button pays for a different goods code than the one the screen was opened
        // with.
        assertEquals("avesproduct30001", trade.getString("tcode"));
        // Alipay's PayTask answers without a payment here (status 5000): its memo is toasted.
        waitFor(() -> ShadowToast.shownToastCount() == 1);

        trade.put("paid", true);
        handAlipayResult(UserPayActivity.getHandler(pay), alipayPaid(trade));
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // isForever 2 on the server's user record shows the membership was granted.
        assertEquals(2, user().getIntValue("isForever"));
    }

    @Test
    public void restoreNeedsALoginAndThenRestores() throws Exception {
        UserPayActivity pay = open("avesbook2", "2", "");

        // While logged out, restore only toasts a login prompt.
        click(pay.getWindow().getDecorView(), R.id.recovery_pay_total);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        logInDirectly();
        click(pay.getWindow().getDecorView(), R.id.recovery_pay_total);
        waitFor(() -> "已恢复支付订单！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
