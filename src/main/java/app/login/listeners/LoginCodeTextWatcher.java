/*
 * Turns on the login button only while the code field holds exactly six characters.
 */
package app.login.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.gz.bird.ui.login.LoginActivity;

public class LoginCodeTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginCodeTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length alone decides this: "12345" or "1234567" turns the button off, and any six
        // characters, digits or not, turn it on.
        if (s.toString().length() == 6) {
            activity.loginBtn.setEnabled(true);
        } else activity.loginBtn.setEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
