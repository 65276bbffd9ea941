/*
 * Tests gift card handling in ScanActivity and InputCodeActivity against the test server's cards
 * list. A scanned code is passed as the result extra into InputCodeActivity. There it is checked,
 * the expiry is split into year, month and day, and binding records the logged-in user on the
 * card. Typed codes the server rejects show its message in tips_error and keep bind disabled. The
 * close button resets the field.
 */
package com.gz.bird.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.gz.bird.R;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class GiftCardTest extends PersonalTestBase {

    /** A new unbound card on the server. */
    static String card(String tcode) {
        // Cards are JSON objects in the server's cards list, and binding later adds a boundTo
        // field.
        JSONObject card = new JSONObject();
        card.put("tcode", tcode);
        card.put("expireTime", "2027-12-31 23:59:59");
        server.list("cards").add(card);
        return tcode;
    }

    /**
     * Tapping cardTips reveals the cardNo field, and the assert guards that step. Setting the text
     * alone starts the check, since the tests then wait for the result without pressing anything.
     */
    InputCodeActivity typeCode(String code) {
        InputCodeActivity input = start(InputCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), InputCodeActivity.class));
        click(input.cardTips);
        assertEquals(View.VISIBLE, input.cardNo.getVisibility());
        input.cardNo.setText(code);
        return input;
    }

    @Test
    public void aScannedCardIsCheckedThenBound() throws Exception {
        String code = card("2000000000001");
        login("13800138000");
        // Camera permission is granted up front, so the scan screen does not stop to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric's media player plays only sources it is told of: the scanner's beep
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ScanActivity scan = start(ScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class));
        // the camera's decoder thread hands its result to the view's result handler
        Message.obtain(scan.barcodeView.getBarcodeView().resultHandler, R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.EAN_13), null)).sendToTarget();
        // Running the queued message makes the scan screen start the next screen with the code as
        // the result extra.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(code, next.getStringExtra("result"));

        // The scan's intent starts the input screen, so the code arrives as an extra instead of
        // being typed.
        InputCodeActivity input = start(InputCodeActivity.class, next);
        // Bind becoming enabled marks a successful check.
        waitFor(() -> input.btn_bind_card.isEnabled());
        assertEquals("验证成功", input.tips_error.getText().toString());
        assertEquals("2027", input.tv_year.getText().toString());
        assertEquals("12", input.tv_mouth.getText().toString());
        assertEquals("31", input.tv_day.getText().toString());
        assertEquals(View.VISIBLE, input.layout_time.getVisibility());
        click(input.btn_bind_card);
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The card is found by its tcode, and boundTo now holds the logged-in user's phone.
        assertEquals("13800138000", server.find("cards", "tcode", code, "").getString("boundTo"));
    }

    @Test
    public void aUsedOrUnknownCodeShowsTheServersMessage() throws Exception {
        login("13800138000");
        InputCodeActivity input = typeCode("9999999999999");
        waitFor(() -> "该卡已被使用".equals(input.tips_error.getText().toString()));
        assertFalse(input.btn_bind_card.isEnabled());
        assertEquals(View.INVISIBLE, input.layout_time.getVisibility());

        // Close empties the field and shows the tip again, so the second code goes through the
        // same reveal-and-type path.
        click(input.btnInputClose);
        assertEquals("", input.cardNo.getText().toString());
        assertEquals(View.VISIBLE, input.cardTips.getVisibility());
        click(input.cardTips);
        input.cardNo.setText("1111111111111");
        waitFor(() -> "卡号不存在".equals(input.tips_error.getText().toString()));
        assertTrue(input.btn_sys.getVisibility() == View.GONE);
    }
}
