/*
 * Carries the response text so the register screen can show it through its own showToast whenever
 * this Runnable is run.
 */
package app.login.listeners;

import com.gz.bird.ui.login.RegisterActivity;

/**
 * A failed registration: shows the server's message.
 */
public class RegisterResponseHandler implements Runnable {
    public final RegisterActivity activity;
    public final String response;

    public RegisterResponseHandler(RegisterActivity activity, String response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        activity.showToast(response);
    }
}
