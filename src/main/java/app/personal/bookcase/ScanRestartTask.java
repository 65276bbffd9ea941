/*
 * Delayed task that restarts barcode decoding on the owning callback's scan screen once the pause
 * after a result has passed.
 */
package app.personal.bookcase;

import com.gz.bird.ui.personal.ScanActivity;

public class ScanRestartTask implements Runnable {
  public final ScanResultCallback owner;

  public ScanRestartTask(ScanResultCallback owner) {
    this.owner = owner;
  }

  @Override public void run() {
    ScanActivity.startDecoding(owner.activity);
  }
}
