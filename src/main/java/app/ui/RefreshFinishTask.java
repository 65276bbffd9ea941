/*
 * A Runnable for a failed main list request. It closes whichever of refresh or load more is
 * running on the activity's refreshLayout and lowers the activity's shared pageNum.
 */
package app.ui;

import com.gz.common.MainWithClickActivity;

/**
 * Ends both refresh states after a failed list request and steps the page number back by one.
 */
public class RefreshFinishTask implements Runnable {
    public final MainWithClickActivity activity;

    public RefreshFinishTask(MainWithClickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both are finished because the task is not told whether the failed request was a refresh
        // or a load more.
        this.activity.refreshLayout.finishRefresh();
        this.activity.refreshLayout.finishLoadMore();
        // pageNum goes down by one but never below 1.
        if (this.activity.pageNum > 1) {
            this.activity.pageNum--;
        }
    }
}
