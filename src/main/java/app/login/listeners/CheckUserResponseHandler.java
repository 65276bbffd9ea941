/*
 * Runnable that puts a response text into the register screen's nickname tip view; since it
 * changes a view, it has to run on the UI thread.
 */
package app.login.listeners;

import com.gz.bird.ui.login.RegisterActivity;

/**
 * Shows the server's answer to a failed nickname check under the nickname field.
 */
public class CheckUserResponseHandler implements Runnable {
    public final RegisterActivity activity;
    public final String response;

    public CheckUserResponseHandler(RegisterActivity activity, String response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        activity.tipsName.setText(response);
    }
}
