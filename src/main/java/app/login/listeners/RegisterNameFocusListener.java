/*
 * Works on focus changes only, so the server check runs once each time the user leaves the field
 * rather than on every keystroke, and any tip is cleared while the field is being edited.
 */
package app.login.listeners;

import android.view.View;

import com.gz.bird.R;
import com.gz.bird.ui.login.RegisterActivity;

import app.ui.ApiEndpoints;

import java.util.HashMap;
import java.util.Map;

/**
 * On leaving the nickname field: asks for a name when it is empty, otherwise has the server check
 * that the name is free (a taken name comes back through CheckUserResponseHandler).
 */
public class RegisterNameFocusListener implements View.OnFocusChangeListener {
    public final RegisterActivity activity;

    public RegisterNameFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // Trimmed first, so a name of only spaces counts as empty and is never sent.
            String name = activity.editName.getText().toString().trim();
            if (name.length() == 0) {
                activity.tipsName.setText(R.string.tips_name);
            } else {
                // Any earlier tip goes away at once; a taken name brings a new one later.
                activity.tipsName.setText("");
                Map<String, String> params = new HashMap<>();
                params.put("nickname", name);
                ApiEndpoints.checkUser(params, activity);
            }
        } else {
            activity.tipsName.setText("");
        }
    }
}
