/*
 * Starts InputCodeActivity while logged out and types a card code. The test then logs in through
 * the login screens with request code 5. The input screen runs the card check on its own once
 * login returns, and binding marks the first card on the server as bound to the phone.
 */
package com.gz.bird.ui.personal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gz.bird.ui.login.LoginScreens;

import org.junit.Test;

/** The gift card screen resumes the card check (5) once the person has logged in. */
public class InputCodeLoginReturnTest extends LoginScreens {

    @Test
    public void cardCodeIsCheckedAfterLoginThenBinds() throws Exception {
        String phone = "13800138000";
        // A plain Activity is enough to call InputCodeActivity.start from. follow then starts the
        // intent it recorded.
        Activity personal = start(Activity.class, new Intent());
        InputCodeActivity.start(personal);
        InputCodeActivity input = follow(personal, InputCodeActivity.class);
        click(input.cardTips);
        input.cardNo.setText("1234567890123");

        // No check runs while logged out. The check result appears only after this login
        // completes.
        logInFrom(input, 5, phone);
        waitFor(() -> input.layout_time.getVisibility() == View.VISIBLE);
        assertEquals("验证成功", input.tips_error.getText().toString());
        assertEquals("2027", input.tv_year.getText().toString());

        click(input.btn_bind_card);
        // The bind call is asynchronous, so the server's record is polled until boundTo is set.
        waitFor(() -> phone.equals(server.list("cards").getJSONObject(0).getString("boundTo")));
    }
}
