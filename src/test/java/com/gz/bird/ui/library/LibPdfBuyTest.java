/*
 * Drives the e-book detail screen through paying for book 3 with WeChat, renewing membership with
 * Alipay, and restoring an earlier paid trade, all against the stub server that lives for the
 * whole class. Each test starts with openPayPop, which adds a fresh reader, logs them in, opens
 * the screen and taps download so the price popup shows. The tests then tap through the popups and
 * wait for the server's trade list and toasts to change. A trade only counts as paid once a test
 * sets its paid flag, so whether that flag is set before or after the payment answer decides the
 * toast. The controller field is shared between openPayPop and the cleanup after each test.
 */
package com.gz.bird.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.gz.bird.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.ServerTest;

/** Buying a book, renewing membership and restoring purchases from the e-book detail screen. */
public class LibPdfBuyTest extends ServerTest {

    /**
     * Set by openPayPop; it stays null when a test never opened the screen, which is why the
     * cleanup checks it.
     */
    ActivityController<LibPdfDetailActivity> controller;

    @After
    public void close() {
        // Drains the main looper first, so work queued by the last taps runs while the activity
        // still exists.
        LibTestData.frame();
        if (controller != null) {
            controller.destroy();
        }
    }

    /** A reader of its own for each test (the server's state lasts for the class). */
    String phone;

    /** Opens book 3 (not free, not bought) for a logged-in reader and taps download. */
    LibPdfDetailActivity openPayPop() throws Exception {
        // Derives a fresh phone from the current user count, so each call within the class gets a
        // new one: with 5 users the suffix is 1005, and the add below makes the next call's suffix
        // 1006.
        phone = "1370000" + (1000 + server.list("users").size());
        // Copies an existing user's record as the template; the puts below give the copy the new
        // phone and an empty book list, so the reader owns nothing yet.
        JSONObject reader = (JSONObject) server.users().get("13800138000").clone();
        reader.put("phone", phone);
        reader.put("books", new com.alibaba.fastjson.JSONArray());
        server.list("users").add(reader);
        LibTestData.login(server, phone);
        // The empty-string key carries the id of the book the screen loads.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LibPdfDetailActivity.class).putExtra("", "3");
        controller = Robolectric.buildActivity(LibPdfDetailActivity.class, start).setup();
        LibPdfDetailActivity activity = controller.get();
        // The book arrives asynchronously, and the download tap is only meaningful once it has
        // loaded.
        waitFor(() -> activity.book != null);
        // Because this reader has not bought book 3, the tap opens the price popup instead of
        // starting a download.
        activity.down_pdf.performClick();
        LibTestData.frame();
        return activity;
    }

    /**
     * Returns the most recently recorded trade. Callers first wait for the list to grow, because
     * on an empty list the index is -1 and the call fails.
     */
    JSONObject lastTrade() {
        return server.list("trades").getJSONObject(server.list("trades").size() - 1);
    }

    @Test
    public void buysTheBookWithWeChatAndReloadsOncePaid() throws Exception {
        LibPdfDetailActivity activity = openPayPop();
        View pdfPop = LibTestData.popup(R.id.pdf_price);
        assertEquals(" ¥ 9.9", ((TextView) LibTestData.find(pdfPop, R.id.pdf_price)).getText().toString());
        // The payment popup appears later, so the wait below keeps running frames until it is
        // attached.
        LibTestData.find(pdfPop, R.id.lib_pay_btn).performClick();
        waitFor(() -> {
            LibTestData.frame();
            return LibTestData.popup(R.id.pay_price) != null;
        });
        View payPop = LibTestData.popup(R.id.pay_price);
        assertEquals(" ¥ 9.9", ((TextView) LibTestData.find(payPop, R.id.pay_price)).getText().toString());
        // Selects WeChat as the payment method before paying.
        LibTestData.find(payPop, R.id.wx_pay_layout).performClick();
        LibTestData.frame();
        // Takes the trade count before paying, so the wait can tell the new trade from those left
        // by earlier tests.
        int trades = server.list("trades").size();
        LibTestData.find(payPop, R.id.pay_btn).performClick();
        // The server records the trade before the app, on OkHttp's thread, keeps its number for WeChat's answer.
        waitFor(() -> server.list("trades").size() == trades + 1 && lastTrade().getString("outTradeNo").equals(activity.outTradeNo));
        JSONObject trade = lastTrade();
        // The trade identifies the book by code, id and type; these are the values the server
        // stores for book 3.
        assertEquals("avesbook3", trade.getString("tcode"));
        assertEquals("3", trade.getString("bookId"));
        assertEquals("2", trade.getString("bookType"));

        // WeChat comes back before the payment went through: the order is not paid.
        LibTestData.frame();
        // A WeChat answer with error code 0 alone does not unlock the book, because the server
        // still holds the trade as unpaid.
        Robolectric.buildActivity(WXPayEntryActivity.class, LibTestData.weChatPayResponse(0)).setup();
        waitFor(() -> ShadowToast.showedToast("订单未支付"));
        assertFalse(activity.book.isBuy());

        // The provider's notice marks it paid; WeChat's answer now reloads the book as bought.
        trade.put("paid", true);
        LibTestData.frame();
        // This is the same error code 0 as before; only the server's paid flag differs, so the
        // outcome turns on it.
        Robolectric.buildActivity(WXPayEntryActivity.class, LibTestData.weChatPayResponse(0)).setup();
        waitFor(() -> ShadowToast.showedToast("支付成功"));
        waitFor(() -> activity.book.isBuy());
        // The server also added book 3 to this reader's own books, not just to the screen's copy.
        assertTrue(server.users().get(phone).getJSONArray("books").contains(3));
    }

    @Test
    public void renewsMembershipWithAlipayThroughThePayHandler() throws Exception {
        LibPdfDetailActivity activity = openPayPop();
        // The pay button in the price popup renews membership instead of buying the single book,
        // which is why the payment popup shows the membership price.
        LibTestData.find(LibTestData.popup(R.id.pdf_price), R.id.pay_btn).performClick();
        waitFor(() -> {
            LibTestData.frame();
            return LibTestData.popup(R.id.pay_price) != null;
        });
        View payPop = LibTestData.popup(R.id.pay_price);
        assertEquals(" ¥ 588.0", ((TextView) LibTestData.find(payPop, R.id.pay_price)).getText().toString());
        // Alipay is preselected, so no method tap is needed before paying.
        assertTrue(((CheckBox) LibTestData.find(payPop, R.id.checkBoxAli)).isChecked());
        int trades = server.list("trades").size();
        // Takes the toast count before paying, so the wait can see the single toast the Alipay
        // answer adds.
        int toasts = ShadowToast.shownToastCount();
        LibTestData.find(payPop, R.id.pay_btn).performClick();
        waitFor(() -> server.list("trades").size() == trades + 1);
        JSONObject trade = lastTrade();
        assertEquals("avesproduct30001", trade.getString("tcode"));
        // The Alipay SDK answers on its own thread without a payment here: its memo is toasted.
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);

        // Alipay reports success to the screen's pay handler once the provider marked it paid.
        trade.put("paid", true);
        // Builds the result map the handler receives; its out_trade_no is taken from the trade
        // just recorded, so it matches what the server knows.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + trade.getString("outTradeNo")
                + "\",\"trade_no\":\"2026\",\"seller_id\":\"stub\",\"total_amount\":\"588.00\"}}");
        Message message = Message.obtain();
        message.what = 1;
        message.obj = result;
        LibPdfDetailActivity.getHandler(activity).sendMessage(message);
        waitFor(() -> ShadowToast.showedToast("支付成功"));
        waitFor(() -> activity.userInfo != null && activity.userInfo.getIsForever() == 2);
    }

    @Test
    public void restoresAnEarlierPurchase() throws Exception {
        // A purchase of book 3 paid earlier whose result never reached the app.
        JSONObject trade = new JSONObject();
        trade.put("outTradeNo", "T1");
        trade.put("tcode", "avesbook3");
        trade.put("bookId", "3");
        trade.put("bookType", "2");
        trade.put("paid", true);
        openPayPop();
        // The phone only exists once openPayPop has run, so the trade is tied to the reader after
        // the screen is open.
        trade.put("phone", phone);
        // The paid trade is added before the restore tap, so that tap can find it on the server.
        server.list("trades").add(trade);
        View pdfPop = LibTestData.popup(R.id.pdf_price);
        assertNotNull(pdfPop);
        LibTestData.find(pdfPop, R.id.recovery_pay_total).performClick();
        waitFor(() -> ShadowToast.showedToast("已恢复支付订单！"));
        // Restoring gave the reader book 3 on the server as well.
        assertTrue(server.users().get(phone).getJSONArray("books").contains(3));
    }
}
