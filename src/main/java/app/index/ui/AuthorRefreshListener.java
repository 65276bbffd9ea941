/*
 * Pull-to-refresh and load-more handler for the author page. Refresh resets the activity's pageNo
 * to 1 before calling AuthorActivity.refreshData, while load-more calls it with whatever pageNo
 * the activity currently holds.
 */
package app.index.ui;

import androidx.annotation.NonNull;

import com.gz.bird.ui.main.AuthorActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class AuthorRefreshListener implements OnRefreshLoadMoreListener {

  public final AuthorActivity activity;

  public AuthorRefreshListener(AuthorActivity activity) {
    this.activity = activity;
  }

  // 重置页码后重新加载
  @Override
  public void onRefresh(@NonNull RefreshLayout refreshlayout) {
      activity.pageNo = 1;
      AuthorActivity.refreshData(activity);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
      AuthorActivity.refreshData(activity);
  }
}
