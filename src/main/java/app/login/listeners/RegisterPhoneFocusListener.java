/*
 * When focus leaves the phone field, checks its length against the country code shown on code_btn
 * and sets or clears the phone tip; gaining focus clears it.
 */
package app.login.listeners;

import android.view.View;

import com.gz.bird.R;
import com.gz.bird.ui.login.RegisterActivity;

public class RegisterPhoneFocusListener implements View.OnFocusChangeListener {
    public final RegisterActivity activity;

    public RegisterPhoneFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // +86 needs exactly 11 characters, so 10 or 12 show the tip; any other code needs more
            // than 4, so 4 shows it and 5 clears it.
            if (activity.code_btn.getText().toString().equals("+86")) {
                if (activity.editPhone.getText().toString().length() != 11) {
                    activity.tipsPhone.setText(R.string.tips_phone);
                } else {
                    activity.tipsPhone.setText("");
                }
            } else {
                if (activity.editPhone.getText().toString().length() > 4) {
                    activity.tipsPhone.setText("");
                } else
                    activity.tipsPhone.setText(R.string.tips_phone);
            }

        } else {
            activity.tipsPhone.setText("");
        }
    }
}
