package app.splash;

import com.gz.bird.SplashActivity;

/**
 * Posting this runs SplashActivity.requestAd later for the held activity.
 */
public class StartCountdownTask implements Runnable {
    public final SplashActivity activity;
    
    public StartCountdownTask(SplashActivity splashActivity) {
        activity = splashActivity;
    }
    
    @Override
    public void run() {
        SplashActivity.requestAd(activity);
    }
}
