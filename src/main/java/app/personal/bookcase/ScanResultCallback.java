/*
 * Receives decoded barcodes from the scanner view. A result with text is passed to the scan
 * screen. Decoding then stops, and a restart task is posted to run 1500 ms later, so a code left
 * in view is not reported over and over.
 */
package app.personal.bookcase;

import com.google.zxing.ResultPoint;
import com.gz.bird.ui.personal.ScanActivity;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

public class ScanResultCallback implements BarcodeCallback {
  public final ScanActivity activity;

  public ScanResultCallback(ScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void barcodeResult(BarcodeResult result) {
    final String scanResultText = result.getText();
    // A result with null text is not reported, but decoding still pauses and restarts the same
    // way.
    if (scanResultText != null) {
      ScanActivity.onScanResult(activity, scanResultText);
    }
    ScanActivity.getBarcodeView(activity).getBarcodeView().stopDecoding();
    // resume scanning after a short pause
    ScanActivity.getBarcodeView(activity).postDelayed(new ScanRestartTask(this), 1500);
  }

  @Override
  public void possibleResultPoints(List<ResultPoint> resultPoints) {

  }
}
