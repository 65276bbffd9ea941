package app.splash;

/**
 * Splash contract: time left, plus separate finish and skip notifications.
 */
public interface SplashCallback {
    int getTimeLeft();
    void onFinish();
    void onSkip();
}
