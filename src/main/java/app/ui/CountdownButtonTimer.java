package app.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.gz.bird.R;

public class CountdownButtonTimer extends CountDownTimer {
    public TextView textView;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountdownButtonTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Must be called before start(), because onTick and onFinish use textView without a null
     * check.
     */
    public void setTargetView(TextView view) {
        textView = view;
    }

    @Override
    public void onFinish() {
        textView.setText(R.string.send);
        // Re-enables the view; nothing in this class disables it.
        textView.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,800 ms left shows "59S".
        textView.setText((millisUntilFinished / 1000) + "S");
    }
}
