package app.splash;

/**
 * Screen contract: the layout id, then the set-up of the views, then the first load of data.
 */
public interface ScreenSetup {
    int getLayoutId();
    void initView();
    void initData();
}
