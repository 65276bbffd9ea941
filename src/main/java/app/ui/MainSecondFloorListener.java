/*
 * When the header opens the second floor, fades its content in over 2000 ms and hides the system
 * bars.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;
import com.gz.common.MainWithClickActivity;

import com.scwang.smart.refresh.header.listener.OnTwoLevelListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public
class MainSecondFloorListener implements OnTwoLevelListener {

  public final MainWithClickActivity activity;

  public MainSecondFloorListener(MainWithClickActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTwoLevel(@NonNull RefreshLayout refresh) {
    activity.findViewById(R.id.second_floor_content).animate().alpha(1f).setDuration(2000);
    ImmersionBar
      .with(activity)
      .hideBar(BarHide.FLAG_HIDE_BAR)
      .init();
    // Returning true lets the layout go on into the second floor.
    return true;
  }
}
