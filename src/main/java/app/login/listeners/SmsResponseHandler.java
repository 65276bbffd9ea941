/*
 * Runnable that puts the register screen's code request back into its ready state.
 */
package app.login.listeners;

import com.gz.bird.R;
import com.gz.bird.ui.login.RegisterActivity;

/**
 * A failed code request: stops the countdown, lets the send button be tapped again and shows the
 * server's message.
 */
public class SmsResponseHandler implements Runnable {
    public final RegisterActivity activity;
    public final String response;

    public SmsResponseHandler(RegisterActivity activity, String response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        // Null when no countdown was ever started; the check lets this run anyway.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        activity.sendBtn.setText(R.string.send);
        activity.sendBtn.setEnabled(true);
        // The message is shown last, after the button is usable again.
        activity.showToast(response);
    }
}
