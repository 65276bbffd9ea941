/*
 * Starts a fresh countdown on the bind-phone screen's send button by storing a new timer in the
 * activity and then starting it.
 */
package app.login.listeners;

import com.gz.bird.ui.login.BindPhoneActivity;

import app.ui.CountdownButtonTimer;

public class CountdownRunnable implements Runnable {
    public final BindPhoneActivity activity;

    public CountdownRunnable(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 60000 ms in total with a 1000 ms tick gives a 60 second countdown that updates once each
        // second. The timer must be stored before the next two lines read it back.
        BindPhoneActivity.setCountDownTimer(activity, new CountdownButtonTimer(60000L, 1000L));
        BindPhoneActivity.getCountDownTimer(activity).setTargetView(activity.sendBtn);
        BindPhoneActivity.getCountDownTimer(activity).start();
    }
}
