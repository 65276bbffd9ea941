package app.index.ui;

import com.gz.bird.ui.main.MainActivity;

public class RefreshFailTask implements Runnable {
    public final MainActivity activity;

    public RefreshFailTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshLayout.finishRefresh();
        this.activity.refreshLayout.finishLoadMore();
        // pageNum goes down by one but never below 1.
        if (this.activity.pageNum > 1) {
            this.activity.pageNum--;
        }
    }
}
