/*
 * A Runnable that merges one loaded page into MainWithClickActivity. It reads the activity's
 * pageNum and pageSize, updates its refreshLayout and adapter, and then raises pageNum. Page 1
 * replaces the rows and asks for ads; later pages are appended. RefreshFinishTask lowers the same
 * pageNum after a failure, so the two tasks share that counter.
 */
package app.ui;

import com.gz.bird.model.MainListModel;
import com.gz.common.MainWithClickActivity;

import java.util.List;

/**
 * Applies one loaded page of the main list, then advances the page number.
 */
public class MainListUpdateTask implements Runnable {
    public final MainWithClickActivity activity;
    public final MainListModel model;
    public final List list;

    public MainListUpdateTask(MainWithClickActivity activity, MainListModel model, List list) {
        this.activity = activity;
        this.model = model;
        this.list = list;
    }

    @Override
    public void run() {
        // A page shorter than pageSize marks the end of the data.
        if (this.model.getData().size() < this.activity.pageSize) {
            // With pageSize 10, a page of 7 items turns loading more off. A full page of 10 leaves
            // it on, so when the total is an exact multiple of 10, the end is only detected on the
            // next, shorter page.
            this.activity.refreshLayout.setNoMoreData(true);
            this.activity.refreshLayout.setEnableAutoLoadMore(false);
        }
        if (this.activity.pageNum == 1) {
            // Drops the first entry of the received list and replaces the rows, then asks for the
            // ads that are placed among them.
            list.remove(0);
            this.activity.adapter.setArticles(list);
            this.activity.refreshLayout.finishRefresh(500);
            this.activity.refreshLayout.setEnableAutoLoadMore(true);
            ApiEndpoints.getIndexAd(this.activity);
        } else {
            this.activity.refreshLayout.finishLoadMore();
            this.activity.adapter.appendArticles(list);
        }
        // A single full notify after either branch redraws the whole list.
        this.activity.adapter.notifyDataSetChanged();
        // Raised after every load so the next request asks for the following page.
        this.activity.pageNum++;
    }
}
