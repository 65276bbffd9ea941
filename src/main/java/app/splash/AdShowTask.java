/*
 * Shows the splash ad. It wires the image click to AdClickListener and reveals the countdown text.
 * It then installs a SkipTimer of 4000 ms ticking every 1000 ms, loads the image with GlideApp and
 * starts the timer.
 */
package app.splash;

import android.view.View;

import com.gz.bird.SplashActivity;
import com.gz.bird.model.AdModel;
import com.gz.common.GlideApp;

public class AdShowTask implements Runnable {
    public final SplashActivity activity;
    public final AdModel model;
    
    public AdShowTask(SplashActivity splashActivity, AdModel adModel) {
        this.activity = splashActivity;
        this.model = adModel;
    }
    
    @Override
    public void run() {
        this.activity.mIvImage.setOnClickListener(new AdClickListener(this));
        this.activity.mTvTime.setVisibility(View.VISIBLE);
        // The timer is stored here so that getTimer at the end of run returns it to start.
        SplashActivity.setTimer(this.activity, activity.new SkipTimer(4000L, 1000L));
        
        GlideApp.loadImage(this.model.getImgUrl(), this.activity, this.activity.mIvImage);
        this.activity.mIvImage.setVisibility(View.VISIBLE);
        SplashActivity.getTimer(this.activity).start();
    }
}
