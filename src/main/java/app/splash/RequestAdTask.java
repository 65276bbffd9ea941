/*
 * Holds the splash activity until run, then hands it to the static requestAd, so the call can be
 * queued as a Runnable.
 */
package app.splash;

import com.gz.bird.SplashActivity;

/**
 * Posting this runs SplashActivity.requestAd later for the held activity.
 */
public class RequestAdTask implements Runnable {
    public final SplashActivity activity;
    
    public RequestAdTask(SplashActivity splashActivity) {
        activity = splashActivity;
    }
    
    @Override
    public void run() {
        SplashActivity.requestAd(activity);
    }
}
