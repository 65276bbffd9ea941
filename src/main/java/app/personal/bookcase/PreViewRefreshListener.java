/*
 * Pull-to-refresh handler for the preview screen. Each refresh gesture asks the API layer to
 * reload the test list for the activity; this listener does not finish the refresh animation
 * itself.
 */
package app.personal.bookcase;

import androidx.annotation.NonNull;

import com.gz.bird.ui.personal.PreViewActivity;

import app.ui.ApiEndpoints;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class PreViewRefreshListener implements OnRefreshListener {
  public final PreViewActivity activity;

  public PreViewRefreshListener(PreViewActivity activity) {
    this.activity = activity;
  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    ApiEndpoints.getTestList(activity);
  }
}
