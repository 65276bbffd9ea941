/*
 * Ends any running refresh and load-more on MainBakActivity and steps the page counter back by
 * one, never below 1; e.g. 3 becomes 2 while 1 stays 1.
 */
package app.index.ui;

import com.gz.bird.ui.main.MainBakActivity;

public class MainRefreshFinisher implements Runnable {
    public final MainBakActivity activity;

    public MainRefreshFinisher(MainBakActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mainRefresh.finishRefresh();
        activity.mainRefresh.finishLoadMore();
        if (MainBakActivity.getPageNo(activity) > 1) {
            MainBakActivity.decrementPageNo(activity);
        }
    }
}
