package app.library.listener;

import com.gz.bird.ui.library.LibIndexActivity;

/**
 * Runnable that calls finishLoadMore() on the refresh layout, then redraws the list from adapter data.
 */
public class LibIndexRefreshDoneRunnable implements Runnable {
    public final LibIndexActivity activity;
    public LibIndexRefreshDoneRunnable(LibIndexActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        this.activity.refreshLayout.finishLoadMore();
        this.activity.adapter.notifyDataSetChanged();
    }
}
