/*
 * Enables the register button only while the verification code field holds exactly six characters,
 * checked again after every edit.
 */
package app.login.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.gz.bird.ui.login.RegisterActivity;

public class RegisterCodeWatcher implements TextWatcher {
    public final RegisterActivity activity;

    public RegisterCodeWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length is all that counts: "12345" or "1234567" disable the button, while any six
        // characters enable it.
        if (s.toString().length() == 6) {
            activity.registerBtn.setEnabled(true);
        } else activity.registerBtn.setEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
