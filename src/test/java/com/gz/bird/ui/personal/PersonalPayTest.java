/*
 * Exercises the personal centre's purchase popup. openPayPop logs in a seeded user marked with
 * isForever 1, waits for the user info and taps the download button; each test then drives popup
 * views found by shown. The WeChat test places a trade on the test server and answers through
 * WXPayEntryActivity with an intent from weChatPayResponse. It flips the server trade to paid
 * between two answers, to see the status change only after the server confirms. Other tests cover
 * the Alipay renewal trade and restoring a paid trade seeded on the server.
 */
package com.gz.bird.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.gz.bird.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PersonalPayTest extends PersonalTestBase {

    /** The intent WeChat starts WXPayEntryActivity with when a payment ends with errCode. */
    static Intent weChatPayResponse(int errCode) {
        // The SDK's own toBundle writes the response into the bundle, so the entry activity reads
        // the same keys WeChat would send.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        // The same content, SDK version and package go into both the extras and the checksum call
        // below, so the two agree.
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    PersonalActivity openPayPop() throws InterruptedException {
        // Edits the seeded user record before login, so the user info read on start carries
        // isForever 1, shown in these tests as the subscriber state.
        server.users().get("13800138000").put("isForever", 1);
        login("13800138000");
        PersonalActivity activity = start(PersonalActivity.class, new Intent());
        waitFor(() -> activity.userInfo != null && activity.userStatus.getText().length() > 0);
        click(activity.downPdf);
        return activity;
    }

    @Test
    public void buyingDownloadsByWeChatMakesTheUserAMemberOncePaid() throws Exception {
        PersonalActivity activity = openPayPop();
        click(shown(R.id.pdf_pay_btn));
        // settle runs the popup's closing animation and delayed posts so the next popup can
        // appear.
        settle();
        waitFor(() -> shown(R.id.wx_pay_layout) != null);
        assertEquals(" ¥ 588.0", ((android.widget.TextView) shown(R.id.pay_price)).getText().toString());
        click(shown(R.id.wx_pay_layout));
        click(shown(R.id.pay_btn));
        // outTradeNo is set once the server answers the order request. The newest trade in the
        // server list is the one just placed.
        waitFor(() -> activity.outTradeNo.length() > 0);
        JSONObject trade = (JSONObject) server.list("trades").get(server.list("trades").size() - 1);
        assertEquals("avesproduct30001", trade.getString("tcode"));
        assertEquals(activity.outTradeNo, trade.getString("outTradeNo"));

        // WeChat reports back while the provider has not noticed payment yet: still unpaid
        start(WXPayEntryActivity.class, weChatPayResponse(0));
        waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订阅会员", activity.userStatus.getText().toString());

        // Marking the server trade paid lets the next WeChat answer's order check succeed. The
        // status then switches to the member text and the purchased tab is removed.
        trade.put("paid", true);
        start(WXPayEntryActivity.class, weChatPayResponse(0));
        waitFor(() -> activity.getString(R.string.text_year_tips_index).equals(activity.userStatus.getText().toString()));
        assertEquals(3, activity.pagerAdapter.getCount());
    }

    @Test
    public void renewalOffersTheMembershipGoods() throws Exception {
        PersonalActivity activity = openPayPop();
        click(shown(R.id.pay_btn));
        settle();
        waitFor(() -> shown(R.id.wx_pay_layout) != null);
        // Toasts are counted before the tap, so the wait below expects exactly one new toast.
        int toasts = ShadowToast.shownToastCount();
        click(shown(R.id.pay_btn));
        // Alipay is the goods' pay type: a trade for the membership is opened on the server
        waitFor(() -> server.list("trades").size() > 0
                && "readerproduct30001".equals(((JSONObject) server.list("trades").get(server.list("trades").size() - 1)).getString("tcode")));
        // The Alipay SDK answers on its own thread without a payment here: its memo is toasted.
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
    }

    @Test
    public void restoringAPaidPurchase() throws Exception {
        JSONObject trade = new JSONObject();
        trade.put("outTradeNo", "T1");
        trade.put("tcode", "avesproduct30001");
        trade.put("phone", "13800138000");
        trade.put("paid", true);
        // The paid trade is seeded before the popup opens, so the restore button finds it for this
        // phone.
        server.list("trades").add(trade);
        openPayPop();
        click(shown(R.id.recovery_pay_total));
        waitFor(() -> "已恢复支付订单！".equals(ShadowToast.getTextOfLatestToast()));
        // Restoring moves the server user's isForever from 1 to 2.
        assertTrue(server.users().get("13800138000").getIntValue("isForever") == 2);
    }
}
