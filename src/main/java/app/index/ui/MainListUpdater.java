/*
 * Applies one page of the main article feed to MainBakActivity and then advances its page counter;
 * it touches views, so it must run on the UI thread.
 */
package app.index.ui;

import android.view.View;

import com.gz.bird.model.MainListModel;
import com.gz.bird.ui.main.MainBakActivity;

import app.ui.ApiEndpoints;

import java.util.List;

public class MainListUpdater implements Runnable {
    public final MainBakActivity activity;
    public final MainListModel magazine;
    public final List list;

    public MainListUpdater(MainBakActivity activity, MainListModel magazine, List list) {
        this.activity = activity;
        this.magazine = magazine;
        this.list = list;
    }

    @Override
    public void run() {
        // a short page means there is nothing more to load
        if (magazine.getData().size() < MainBakActivity.getPageSize(activity)) {
            activity.mainRefresh.setNoMoreData(true);
            activity.bird_tips_view.setVisibility(View.VISIBLE);
            activity.mainRefresh.setEnableAutoLoadMore(false);
            activity.mainRefresh.setEnableLoadMore(false);
        }
        // Page 1 drops the list's first element, which changes the caller's list, and then
        // replaces the adapter's articles. It also ends the refresh, turns auto load-more back on
        // and requests the index ad. Later pages are appended instead.
        if (MainBakActivity.getPageNo(activity) == 1) {
            list.remove(0);
            activity.adapter.setArticles(list);
            activity.mainRefresh.finishRefresh();
            activity.mainRefresh.setEnableAutoLoadMore(true);
            ApiEndpoints.getIndexAd(activity);
        } else {
            activity.mainRefresh.finishLoadMore();
            activity.adapter.appendArticles(list);
        }
        activity.adapter.notifyDataSetChanged();
        // The next load-more in MainRefreshListener sends this new number, e.g. 2 after page 1 is
        // shown.
        MainBakActivity.incrementPageNo(activity);
    }
}
