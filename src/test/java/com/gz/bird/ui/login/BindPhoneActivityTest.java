/*
 * Exercises the phone-binding screen reached after a QQ sign-in for an account without a phone. It
 * covers sending an SMS code, agreeing to the terms and registering, a wrong code, the agreement
 * links and close, and opening with no extras. openAfterSocialLogin puts the uid and name the
 * sign-in should report into UMShareAPI.platformInfo, taps QQ on the login screen and follows to
 * the bind screen. Registration must create the user with the social account attached, save the
 * token and nickname locally, and record a single counter value.
 */
package com.gz.bird.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.gz.common.BrowserActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.ui.UserPrefs;

public class BindPhoneActivityTest extends LoginScreens {

    /** Signs in with QQ on the login screen (opType 4) for an account with no phone: the bind screen opens. */
    BindPhoneActivity openAfterSocialLogin(String uid) throws Exception {
        Map<String, String> info = new HashMap<>();
        info.put("uid", uid);
        info.put("name", "QQ读者");
        UMShareAPI.platformInfo = info;
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("opType", 4));
        click(login.findViewById(R.id.login_qq));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login, BindPhoneActivity.class);
    }

    @Test
    public void bindPhoneRegistersTheSocialAccount() throws Exception {
        String phone = "13600136000";
        BindPhoneActivity bind = openAfterSocialLogin("qq-uid-5");
        // Types the phone and leaves the field, so the phone check runs; an empty tip means the
        // number passed.
        typeAndLeave(bind.editPhone, phone, bind.editCode);
        assertEquals("", bind.tipsPhone.getText().toString());
        click(bind.sendBtn);
        // Sending disables the button at once, and the 60S countdown text follows.
        assertFalse(bind.sendBtn.isEnabled());
        waitFor(() -> "60S".equals(bind.sendBtn.getText().toString()));
        // Uses the code the stub server recorded for this phone, which enables the register
        // button.
        bind.editCode.setText(server.smsCodes.get(phone));
        assertTrue(bind.registerBtn.isEnabled());

        // A first tap without the agreement ticked only toasts the agreement reminder.
        click(bind.registerBtn);
        assertEquals(bind.getString(R.string.tips_agreement_checkbox), ShadowToast.getTextOfLatestToast());
        click(bind.findViewById(R.id.tips_agreement));
        click(bind.registerBtn);
        // A successful bind finishes the screen.
        waitFor(bind::isFinishing);

        JSONObject user = server.users().get(phone);
        assertEquals("QQ读者", user.getString("nickname"));
        // The new user carries one social entry, with the type and uid from the sign-in.
        JSONObject social = user.getJSONArray("socials").getJSONObject(0);
        assertEquals("2", social.getString("type"));
        assertEquals("qq-uid-5", social.getString("uid"));
        assertEquals(phone, server.tokens.get(UserPrefs.getUserToken()));
        assertEquals("QQ读者", UserPrefs.getNickname());
        assertEquals("[4]", counters.values.toString());
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        BindPhoneActivity bind = openAfterSocialLogin("qq-uid-6");
        typeAndLeave(bind.editPhone, "13600", bind.editCode);
        // A five-digit number fails the check: the tip shows and sending stays disabled.
        assertEquals(bind.getString(R.string.tips_phone), bind.tipsPhone.getText().toString());
        assertFalse(bind.sendBtn.isEnabled());
        bind.editPhone.setText("13600136001");
        bind.editCode.setText("000000");
        // Ticks the agreement directly, so the tap reaches the server and gets its error back.
        bind.registerCheck.setChecked(true);
        click(bind.registerBtn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        // A failed bind creates no user.
        assertFalse(server.users().containsKey("13600136001"));
    }

    @Test
    public void agreementLinksAndClose() throws Exception {
        BindPhoneActivity bind = openAfterSocialLogin("qq-uid-7");
        click(bind.findViewById(R.id.tv_agreement));
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://app.example/page/user_agreement", next.getStringExtra("loadUrl"));
        click(bind.findViewById(R.id.tv_agreement_private));
        assertEquals("https://app.example/page/privacy_agreement", shadowOf(bind).getNextStartedActivity().getStringExtra("loadUrl"));
        click(bind.findViewById(R.id.iv_close));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void opensWithoutExtras() {
        Activity caller = start(Activity.class, new Intent());
        // Null extras must not crash the screen or make it close itself.
        BindPhoneActivity.start(caller, null);
        BindPhoneActivity bind = follow(caller, BindPhoneActivity.class);
        assertFalse(bind.isFinishing());
    }
}
