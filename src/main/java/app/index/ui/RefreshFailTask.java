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
        // pageNum is raised only after a page arrives (ListLoadTask), so after a failure it still
        // names the page that failed and the next pull asks for it again.
    }
}
