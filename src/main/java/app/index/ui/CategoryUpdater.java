/*
 * Applies a loaded category to CategoryActivity's views and paging state; it touches views, so it
 * must run on the UI thread. It ends the refresh or the load-more that matches the current page.
 * It then either stops further loading or advances pageNo.
 */
package app.index.ui;

import com.gz.bird.ui.main.CategoryActivity;

import app.ui.AppUtils;

public class CategoryUpdater implements Runnable {
    public final CategoryActivity activity;

    public CategoryUpdater(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.info.setText(activity.categoryInfo.getIntroduction());
        activity.title.setText(activity.categoryInfo.getTitle());
        AppUtils.setTagWidthAndColor(activity.underLine, activity.categoryInfo.getLbCatalog().getTcolor(), activity.title);
        activity.adapter.notifyDataSetChanged();
        if (activity.pageNo == 1) {
            activity.refreshLayout.finishRefresh();
        } else {
            activity.refreshLayout.finishLoadMore();
        }
        // With pageSize 10, a page of 7 posts turns loading off, while 10 posts move pageNo from 1
        // to 2 for the next request.
        if (activity.categoryInfo.getLbPostList().size() < activity.pageSize) {
            activity.refreshLayout.setNoMoreData(true);
            activity.refreshLayout.setEnableAutoLoadMore(false);
            activity.refreshLayout.setEnableLoadMore(false);
        } else {
            activity.pageNo++;
        }
    }
}
