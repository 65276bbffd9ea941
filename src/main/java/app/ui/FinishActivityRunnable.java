/*
 * Delayed task that closes the share screen, reaching the activity through the listener's activity
 * field.
 */
package app.ui;

public
class FinishActivityRunnable implements Runnable {
  public final ShareResultListener shareListener;

  public FinishActivityRunnable(ShareResultListener shareListener) {
    this.shareListener = shareListener;
  }

  @Override
  public void run() {
    shareListener.activity.finish();
  }
}
