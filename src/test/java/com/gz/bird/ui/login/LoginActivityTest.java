/*
 * Drives the login screen through Robolectric against the test server that ServerTest provides. It
 * covers phone and SMS-code login, the send button's sixty-second countdown, the country-code
 * phone rules, social sign-in through the UMShareAPI test double, and the close and register
 * links. Each test opens the screen with an opType extra through open, which hands it to
 * LoginScreens.start so closeAll destroys it afterwards. A successful login is checked three ways:
 * the saved token maps to the phone in server.tokens, UserPrefs holds the profile, and Counters
 * has recorded one CounterModel whose value equals the screen's opType.
 */
package com.gz.bird.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.HashMap;
import java.util.Map;

import app.ui.UserPrefs;

public class LoginActivityTest extends LoginScreens {

    static final String PHONE = "13800138000";

    LoginActivity open(int opType) {
        Intent intent = new Intent();
        intent.putExtra("opType", opType);
        return start(LoginActivity.class, intent);
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        LoginActivity login = open(3);
        assertFalse(login.sendBtn.isEnabled());
        // Ten digits keep send disabled and the eleven-digit PHONE below enables it, so the button
        // follows the phone rule as the text changes, without leaving the field.
        login.editPhone.setText("1380013800");
        assertFalse(login.sendBtn.isEnabled());
        login.editPhone.setText(PHONE);
        assertTrue(login.sendBtn.isEnabled());

        click(login.sendBtn);
        assertFalse(login.sendBtn.isEnabled());
        assertEquals("60S", login.sendBtn.getText().toString());
        waitFor(() -> server.smsCodes.containsKey(PHONE));

        // Five digits keep login disabled; the code the server generated enables it.
        login.editCode.setText("12345");
        assertFalse(login.loginBtn.isEnabled());
        login.editCode.setText(server.smsCodes.get(PHONE));
        assertTrue(login.loginBtn.isEnabled());
        click(login.loginBtn);
        waitFor(login::isFinishing);

        assertEquals(PHONE, server.tokens.get(UserPrefs.getUserToken()));
        assertEquals("小鸟读者", UserPrefs.getNickname());
        assertEquals(1, UserPrefs.getStatus());
        // One CounterModel was posted, carrying 3, the opType this screen was opened with.
        assertEquals("[3]", counters.values.toString());
    }

    @Test
    public void countdownEndsAfterSixtySeconds() {
        LoginActivity login = open(0);
        login.editPhone.setText(PHONE);
        click(login.sendBtn);
        // idleMainLooper advances the fake clock, so 30 of the 60 seconds pass at once and the
        // label reads 30S.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("30S", login.sendBtn.getText().toString());
        // 31 more seconds make 61 in all, past the end of the countdown, so the label returns to
        // the send string and the button is enabled again.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals(login.getString(R.string.send), login.sendBtn.getText().toString());
        assertTrue(login.sendBtn.isEnabled());
    }

    @Test
    public void wrongCodeShowsServerMessageAndStays() throws Exception {
        LoginActivity login = open(0);
        login.editPhone.setText(PHONE);
        click(login.sendBtn);
        waitFor(() -> server.smsCodes.containsKey(PHONE));
        // Picks whichever of two fixed codes differs from the one the server sent, so this login
        // always fails with the server's error message.
        String wrong = server.smsCodes.get(PHONE).equals("000000") ? "111111" : "000000";
        login.editCode.setText(wrong);
        click(login.loginBtn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserPrefs.isUserLoggedIn());
        assertTrue(counters.values.isEmpty());
    }

    @Test
    public void phoneRuleFollowsCountryCode() {
        LoginActivity login = open(0);
        // Under the default country code seven digits fail the rule; the tip appears only once
        // focus moves to the code field, and returning focus to the phone field clears it.
        typeAndLeave(login.editPhone, "1380013", login.editCode);
        assertEquals(login.getString(R.string.tips_phone), login.tipsPhone.getText().toString());
        assertFalse(login.sendBtn.isEnabled());
        login.editPhone.requestFocus();
        assertEquals("", login.tipsPhone.getText().toString());

        // With this country code five digits pass and four fail, so the length rule follows the
        // code shown on code_btn.
        login.code_btn.setText("+852");
        typeAndLeave(login.editPhone, "91234", login.editCode);
        assertEquals("", login.tipsPhone.getText().toString());
        assertTrue(login.sendBtn.isEnabled());
        typeAndLeave(login.editPhone, "9123", login.editCode);
        assertEquals(login.getString(R.string.tips_phone), login.tipsPhone.getText().toString());
        assertFalse(login.sendBtn.isEnabled());
    }

    @Test
    public void socialSignInFailureChangesNothing() {
        // closeAll sets UMShareAPI.platformInfo back to null after every test, so sign-in on all
        // three platforms returns no account and nothing is started.
        LoginActivity login = open(0);
        click(login.findViewById(R.id.login_wx));
        click(login.findViewById(R.id.login_qq));
        click(login.findViewById(R.id.login_sina));
        ShadowLooper.idleMainLooper();
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserPrefs.isUserLoggedIn());
    }

    @Test
    public void socialAccountWithPhoneLogsIn() throws Exception {
        JSONObject social = new JSONObject();
        social.put("type", "1");
        social.put("uid", "wx-uid-7");
        // Links a WeChat account (type "1") to the seeded phone user and makes the next sign-in
        // return that uid, so the server finds an account that has a phone.
        server.users().get(PHONE).getJSONArray("socials").add(social);
        Map<String, String> info = new HashMap<>();
        info.put("uid", "wx-uid-7");
        info.put("name", "微信读者");
        UMShareAPI.platformInfo = info;

        LoginActivity login = open(4);
        click(login.findViewById(R.id.login_wx));
        waitFor(login::isFinishing);
        assertEquals(PHONE, server.tokens.get(UserPrefs.getUserToken()));
        assertEquals("[4]", counters.values.toString());
    }

    @Test
    public void socialAccountWithoutPhoneOpensBindPhone() throws Exception {
        Map<String, String> info = new HashMap<>();
        info.put("uid", "qq-uid-9");
        info.put("name", "QQ读者");
        UMShareAPI.platformInfo = info;

        // No account has this uid, so instead of logging in the screen opens BindPhoneActivity
        // with the platform type ("2" for QQ), the profile name and its own opType.
        LoginActivity login = open(2);
        click(login.findViewById(R.id.login_qq));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Bundle extras = shadowOf(login).getNextStartedActivity().getExtras();
        assertEquals("2", extras.getString("type"));
        assertEquals("qq-uid-9", extras.getString(""));
        assertEquals("QQ读者", extras.getString("username"));
        assertEquals(2, extras.getInt("opType"));
        assertFalse(UserPrefs.isUserLoggedIn());
    }

    @Test
    public void closeAndRegisterLinks() {
        LoginActivity login = open(3);
        click(login.findViewById(R.id.tv_register));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // The register screen always gets opType 0, whatever opType the login screen had (3 here).
        assertEquals(0, next.getIntExtra("opType", -1));
        click(login.findViewById(R.id.iv_close));
        assertTrue(login.isFinishing());
    }
}
