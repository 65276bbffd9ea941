/*
 * Hides the system bars while the web view scrolls down. When it scrolls up or stays put, it shows
 * them again with night- or day-mode status bar colors.
 */
package app.ui;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;
import com.gz.common.BrowserActivity;
import com.gz.common.X5WebView;

public class BrowserScrollListener implements X5WebView.OnScrollChangedListener {
  public final BrowserActivity activity;

  public BrowserScrollListener(BrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
    if (oldTop < top) {
      // Each branch first checks the current bar state, so init runs only when the state actually
      // changes, not on every scroll event.
      if (ImmersionBar.with(this.activity).getBarParams().barHide == BarHide.FLAG_SHOW_BAR) {
        ImmersionBar.with(this.activity).hideBar(BarHide.FLAG_HIDE_BAR).init();
      }
    } else {
      if (ImmersionBar.with(this.activity).getBarParams().barHide == BarHide.FLAG_HIDE_BAR) {
        ImmersionBar.with(this.activity).hideBar(BarHide.FLAG_SHOW_BAR).statusBarDarkFont(!AppUtils.isNightModeEnabled()).statusBarColor(AppUtils.isNightModeEnabled() ? R.color.night_index_item_bg_color : R.color.day_index_background).init();
      }
    }
  }
}
