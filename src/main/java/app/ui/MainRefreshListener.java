/*
 * Listens to the main refresh layout. Load-more and refresh both request the periodical index with
 * pageNo and pageSize taken from the activity. Leaving the second floor restores the status bar
 * and fades that content out, undoing what MainSecondFloorListener does when the second floor
 * opens.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;
import com.gz.common.MainWithClickActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.util.HashMap;
import java.util.Map;

public
class MainRefreshListener extends SimpleMultiListener {
  public final MainWithClickActivity activity;

  public MainRefreshListener(MainWithClickActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    // Runs on any transition out of TwoLevel, whatever the new state.
    if (oldState == RefreshState.TwoLevel) {
      // Shows the bars again over a transparent status bar, with dark font in day mode and light
      // font at night.
      ImmersionBar
        .with(activity)
        .hideBar(BarHide.FLAG_SHOW_BAR)
        .transparentStatusBar()
        .statusBarDarkFont(!AppUtils.isNightModeEnabled())
        .init();
      // Fades the second floor to invisible over 1000 ms.
      activity.findViewById(R.id.second_floor_content).animate().alpha(0f).setDuration(1000);
    }
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Sends activity.pageNum as it stands, because this listener never advances it.
    Map map = new HashMap();
    map.put("pageNo", activity.pageNum + "");
    map.put("pageSize", activity.pageSize + "");
    //请求然后刷新数据
    ApiEndpoints.getPeriodicalIndexPost(map, activity);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Reset before the map reads it, so a refresh always asks for page 1.
    activity.pageNum = 1;
    Map map = new HashMap();
      map.put("pageNo", activity.pageNum + "");
      map.put("pageSize", activity.pageSize + "");
    //请求然后刷新数据
    ApiEndpoints.getPeriodicalIndexPost(map, activity);
    }
  }
