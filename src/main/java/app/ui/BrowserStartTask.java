package app.ui;

import com.gz.common.BrowserActivity;

/**
 * Task that calls BrowserActivity.reload for the held activity.
 */
public class BrowserStartTask implements Runnable {
  public final BrowserActivity activity;

  public BrowserStartTask(BrowserActivity browserActivity) {
    this.activity = browserActivity;
  }

  @Override
  public void run() {
    BrowserActivity.reload(activity);
  }
}
