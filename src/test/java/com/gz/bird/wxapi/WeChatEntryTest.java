/*
 * Checks the two WeChat callback screens, WXPayEntryActivity and WXEntryActivity, with intents
 * made by the WeChat SDK's own MMessageActV2.send. Robolectric records that intent as a started
 * activity instead of delivering it. A PayEvents subscriber is registered on the default EventBus
 * around each test and collects every WxPayEvent posted. A pay response must post exactly one
 * event and close the screen; an auth response closes either screen with no event, and sdkHandled
 * reads the SDK's log to show which command it handled.
 */
package com.gz.bird.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.model.WxPayEvent;

@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {

    public static class PayEvents {
        /**
         * Filled on the posting thread, EventBus's default delivery mode, and read after the
         * screen is built.
         */
        final List<WxPayEvent> seen = new ArrayList<>();

        @Subscribe
        public void onPay(WxPayEvent event) {
            seen.add(event);
        }
    }

    final PayEvents payEvents = new PayEvents();

    @Before
    public void listen() {
        // Registered before each test, so events posted during activity creation are collected.
        EventBus.getDefault().register(payEvents);
    }

    @After
    public void stop() {
        // Unregistered after each test, because the default bus is shared by the whole process.
        EventBus.getDefault().unregister(payEvents);
    }

    /** The intent WeChat sends back to entry with resp, made by the WeChat SDK's own sender. */
    static Intent fromWeChat(String entry, BaseResp resp) {
        Context app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The entry class is passed in, so the same sender feeds either callback screen.
        args.targetClassName = entry;
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        MMessageActV2.send(app, args);
        // send starts an activity through the app context. Robolectric queues that intent instead
        // of running it, so it is taken from the queue here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return intent;
    }

    static boolean sdkHandled(int command) {
        // Matches the exact message the SDK logs when it handles a command; for example, command 5
        // gives "handleIntent, cmd = 5".
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.equals("handleIntent, cmd = " + command));
    }

    @Test
    public void payResponsePostsWxPayEventAndCloses() {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.prepayId = "wx-prepay-1";
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat("com.gz.bird.wxapi.WXPayEntryActivity", resp)).setup().get();
        // The SDK logged handling command 5 for this pay response.
        assertTrue(sdkHandled(5));
        assertEquals(1, payEvents.seen.size());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void otherResponsesCloseWithoutPayEvent() {
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat("com.gz.bird.wxapi.WXPayEntryActivity", auth)).setup().get();
        assertTrue(pay.isFinishing());
        assertEquals(0, payEvents.seen.size());

        // The log is cleared so the next sdkHandled check sees only the WXEntryActivity run.
        ShadowLog.clear();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                fromWeChat("com.gz.bird.wxapi.WXEntryActivity", auth)).setup().get();
        // The SDK logged handling this auth response as command 1.
        assertTrue(sdkHandled(1));
        assertTrue(entry.isFinishing());
        assertEquals(0, payEvents.seen.size());
    }
}
