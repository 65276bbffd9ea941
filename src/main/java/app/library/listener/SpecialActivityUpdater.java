/*
 * Runnable that fills the special page's header from the loaded special and redraws the post list.
 * It then ends the running refresh or load-more gesture and sets up paging for the next request.
 */
package app.library.listener;

import com.gz.bird.ui.library.SpecialActivity;
import com.gz.common.GlideApp;

import app.ui.AppUtils;

public class SpecialActivityUpdater implements Runnable {
    public final SpecialActivity activity;
    public SpecialActivityUpdater(SpecialActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        this.activity.info.setText(this.activity.special.getIntroduction());
        this.activity.title.setText(this.activity.special.getTitle());
        GlideApp.loadImage(this.activity.special.getDimgUrl(), this.activity, this.activity.special_img);
        AppUtils.setTagWidthAndColor(activity.underLine, "#D7A03C", this.activity.title);
        this.activity.adapter.notifyDataSetChanged();
        // pageNo 1 marks a first-page load, such as a refresh, so the refresh animation is ended.
        // Any later page ends a load-more instead.
        if (this.activity.pageNo == 1) {
            this.activity.refreshLayout.finishRefresh();
        } else {
            this.activity.refreshLayout.finishLoadMore();
        }
        // A page shorter than pageSize is taken as the last page and switches load-more off.
        // Otherwise pageNo advances. Example: with pageSize 10, a page of 7 posts stops paging,
        // while 10 posts moves pageNo from 1 to 2.
        if (this.activity.special.getLbPostList().size() < this.activity.pageSize) {
            this.activity.refreshLayout.setNoMoreData(true);
            this.activity.refreshLayout.setEnableAutoLoadMore(false);
            this.activity.refreshLayout.setEnableLoadMore(false);
        } else {
            this.activity.pageNo++;
        }
    }
}
