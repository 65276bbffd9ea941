/*
 * Declares no defaults; each implementing screen supplies all three steps.
 */
package app.splash;

/**
 * A screen that sets itself up in three steps: its layout, then its views, then its data.
 */
public interface ScreenSetup {
    int getLayoutId();
    void initView();
    void initData();
}
