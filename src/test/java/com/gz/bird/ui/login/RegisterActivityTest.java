/*
 * Drives the register screen, reached the way a person reaches it: a login screen is started and
 * its register link followed, so LoginScreens tracks and closes both screens. The tests cover a
 * full registration with the agreement ticked and the field tips shown on leaving a field. They
 * also cover the server refusing an SMS request or an already registered phone, the agreement and
 * privacy links, and social registration that hands the account to BindPhoneActivity. A
 * registration ends like a login: the server gains the user, its token is saved, and one
 * CounterModel carrying the register screen's opType 0 is posted.
 */
package com.gz.bird.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.gz.bird.R;
import com.gz.common.BrowserActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.ui.UserPrefs;

public class RegisterActivityTest extends LoginScreens {

    /**
     * Must not be a seeded phone, because the test asserts the server lacks it until registration
     * succeeds.
     */
    static final String NEW_PHONE = "13700137000";

    /** Opens registration from the login screen's link, as a person does. */
    RegisterActivity openFromLogin(int loginOpType) {
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("opType", loginOpType));
        click(login.findViewById(R.id.tv_register));
        return follow(login, RegisterActivity.class);
    }

    @Test
    public void registerWithTickedAgreementLogsIn() throws Exception {
        RegisterActivity register = openFromLogin(3);
        typeAndLeave(register.editName, "新读者", register.editPhone);
        assertEquals("", register.tipsName.getText().toString());
        typeAndLeave(register.editPhone, NEW_PHONE, register.editCode);
        assertEquals("", register.tipsPhone.getText().toString());
        assertTrue(register.sendBtn.isEnabled());

        click(register.sendBtn);
        assertFalse(register.sendBtn.isEnabled());
        assertEquals("60S", register.sendBtn.getText().toString());
        waitFor(() -> server.smsCodes.containsKey(NEW_PHONE));
        register.editCode.setText(server.smsCodes.get(NEW_PHONE));
        // The register button enables once the code is typed, before the agreement is ticked.
        assertTrue(register.registerBtn.isEnabled());

        click(register.registerBtn);
        // Without the tick the click only toasts the agreement tip, and the server still has no
        // user for the phone.
        assertEquals(register.getString(R.string.tips_agreement_checkbox), ShadowToast.getTextOfLatestToast());
        assertFalse(server.users().containsKey(NEW_PHONE));
        // Clicking the agreement text ticks the checkbox as well.
        click(register.findViewById(R.id.tips_agreement));
        assertTrue(register.registerCheck.isChecked());
        click(register.registerBtn);
        waitFor(register::isFinishing);

        assertEquals("新读者", server.users().get(NEW_PHONE).getString("nickname"));
        assertEquals(NEW_PHONE, server.tokens.get(UserPrefs.getUserToken()));
        assertEquals("新读者", UserPrefs.getNickname());
        assertEquals(1, UserPrefs.getStatus());
        // 0 is the opType the login screen's link gives the register screen, even though that
        // login screen had opType 3.
        assertEquals("[0]", counters.values.toString());
    }

    @Test
    public void fieldChecksOnLeavingAndWatchers() throws Exception {
        RegisterActivity register = openFromLogin(0);
        // An empty name shows its tip as soon as the field is left.
        typeAndLeave(register.editName, "", register.editPhone);
        assertEquals(register.getString(R.string.tips_name), register.tipsName.getText().toString());
        typeAndLeave(register.editName, "小鸟读者", register.editPhone);
        // The server is what reports a taken nickname, so its message arrives asynchronously and
        // is polled for.
        waitFor(() -> "该昵称已被使用".equals(register.tipsName.getText().toString()));

        typeAndLeave(register.editPhone, "1370013", register.editCode);
        assertEquals(register.getString(R.string.tips_phone), register.tipsPhone.getText().toString());
        assertFalse(register.sendBtn.isEnabled());
        register.editCode.setText("12345");
        assertFalse(register.registerBtn.isEnabled());
        // Here the register button follows only the code's length: six digits enable it while the
        // phone field still fails its rule.
        register.editCode.setText("123456");
        assertTrue(register.registerBtn.isEnabled());
    }

    @Test
    public void smsRefusalResetsTheSendButton() throws Exception {
        RegisterActivity register = openFromLogin(0);
        // Set without leaving the field, so no local tip stops the request and the test sees the
        // server's refusal.
        register.editPhone.setText("137-0013-70");
        click(register.sendBtn);
        waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(register.sendBtn.isEnabled());
        assertEquals(register.getString(R.string.send), register.sendBtn.getText().toString());
        // Exactly one toast shows that the refusal is reported once, and the send button is reset
        // instead of counting down.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void registeringAPhoneTwiceShowsServerMessage() throws Exception {
        // The phone the server already has a user for, the same as LoginActivityTest.PHONE.
        String taken = "13800138000";
        RegisterActivity register = openFromLogin(0);
        register.editName.setText("另一位读者");
        register.editPhone.setText(taken);
        click(register.sendBtn);
        waitFor(() -> server.smsCodes.containsKey(taken));
        register.editCode.setText(server.smsCodes.get(taken));
        // Ticked directly rather than through the agreement text, because this test is about the
        // server's refusal.
        register.registerCheck.setChecked(true);
        click(register.registerBtn);
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertFalse(UserPrefs.isUserLoggedIn());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void agreementLinksAndClose() {
        RegisterActivity register = openFromLogin(0);
        click(register.findViewById(R.id.tv_agreement));
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://app.example/page/user_agreement", next.getStringExtra("loadUrl"));
        click(register.findViewById(R.id.tv_agreement_private));
        assertEquals("https://app.example/page/privacy_agreement", shadowOf(register).getNextStartedActivity().getStringExtra("loadUrl"));
        // The account link finishes the register screen.
        click(register.findViewById(R.id.bird_account));
        assertTrue(register.isFinishing());
        // A new screen is needed because the first one is finishing.
        RegisterActivity again = openFromLogin(0);
        click(again.findViewById(R.id.iv_close));
        assertTrue(again.isFinishing());
    }

    @Test
    public void socialRegistrationNeedsAgreementThenBindsPhone() {
        RegisterActivity register = openFromLogin(0);
        // The agreement is checked before any sign-in: unticked, every platform only toasts the
        // tip.
        click(register.findViewById(R.id.login_sina));
        assertEquals(register.getString(R.string.tips_agreement_checkbox), ShadowToast.getTextOfLatestToast());
        register.registerCheck.setChecked(true);
        click(register.findViewById(R.id.login_qq));
        // platformInfo is still null, so the QQ sign-in yields no account and nothing is started.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(register).getNextStartedActivity());

        Map<String, String> info = new HashMap<>();
        info.put("uid", "wb-uid-3");
        info.put("name", "微博读者");
        UMShareAPI.platformInfo = info;
        click(register.findViewById(R.id.login_sina));
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getExtras();
        // Type "3" for Weibo; together with "1" for WeChat and "2" for QQ in LoginActivityTest,
        // these are the platform codes BindPhoneActivity receives.
        assertEquals("3", extras.getString("type"));
        assertEquals("wb-uid-3", extras.getString(""));
        assertEquals("微博读者", extras.getString("username"));
        assertFalse(UserPrefs.isUserLoggedIn());
    }
}
