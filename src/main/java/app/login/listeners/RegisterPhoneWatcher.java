/*
 * Enables the send-code button after each edit of the phone field only when its length suits the
 * selected country code, the same rule RegisterPhoneFocusListener uses for its tip.
 */
package app.login.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.gz.bird.ui.login.RegisterActivity;

public class RegisterPhoneWatcher implements TextWatcher {
    public final RegisterActivity activity;

    public RegisterPhoneWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The code is read from the button label on every edit, so switching it takes effect only
        // at the next change of the number.
        if (activity.code_btn.getText().toString().equals("+86")) {
            if (s.toString().length() == 11) {
                activity.sendBtn.setEnabled(true);
            } else activity.sendBtn.setEnabled(false);
        } else {
            if (s.toString().length() > 4)
                activity.sendBtn.setEnabled(true);
            else activity.sendBtn.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
