/*
 * Skip button on the splash screen: cancels the countdown timer so it cannot fire later, then
 * opens MainActivity and finishes the splash activity.
 */
package app.splash;

import android.view.View;

import com.gz.bird.SplashActivity;
import com.gz.bird.ui.main.MainActivity;

public class SkipClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    
    public SkipClickListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }
    
    @Override
    public void onClick(View view) {
        SplashActivity.getTimer(activity).cancel();
        MainActivity.start(activity);
        activity.finish();
    }
}
