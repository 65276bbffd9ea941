/*
 * Runnable that copies the activity's loaded authorInfo into its intro, name and image views and
 * redraws the article list. It then ends the pull-to-refresh and turns load-more off, so the
 * author page stops paging. It touches views, so it must run on the main thread.
 */
package app.index.ui;

import com.gz.bird.ui.main.AuthorActivity;
import com.gz.common.GlideApp;

public class AuthorInfoUpdater implements Runnable{
  public final AuthorActivity activity;

  public AuthorInfoUpdater(AuthorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity. info.setText(activity.authorInfo.getIntroduction());
    activity. name.setText(activity.authorInfo.getName());
    GlideApp.loadImage(activity.authorInfo.getImgUrl(), activity, activity.img);
    activity.articleAdapter.notifyDataSetChanged();
    activity.refreshLayout.finishRefresh();
    activity.refreshLayout.setNoMoreData(true);
    activity.refreshLayout.setEnableAutoLoadMore(false);
    activity.refreshLayout.setEnableLoadMore(false);
  }
}
