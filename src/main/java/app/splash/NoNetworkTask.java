/*
 * Handles the splash screen's no-network case: shows a long "no network" toast, opens MainActivity
 * anyway and finishes the splash activity.
 */
package app.splash;

import com.gz.bird.SplashActivity;
import com.gz.bird.ui.main.MainActivity;

import app.util.ToastUtils;

public class NoNetworkTask implements Runnable {
    public final SplashActivity activity;
    
    public NoNetworkTask(SplashActivity splashActivity) {
        activity = splashActivity;
    }
    
    @Override
    public void run() {
        ToastUtils.getInstance().showLongText("无网络");
        MainActivity.start(activity);
        activity.finish();
    }
}
