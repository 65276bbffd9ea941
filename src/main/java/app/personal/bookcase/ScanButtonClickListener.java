/*
 * Debounced click listener for the scan screen. Each click that passes the debounce hands its view
 * to the activity's btnClick, which chooses the action from the clicked view.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.ScanActivity;
import com.gz.bird.ui.personal.ScanActivity_ViewBinding;

public class ScanButtonClickListener extends DebouncingOnClickListener {
  public final ScanActivity_ViewBinding binding;

  public final ScanActivity activity;

  public ScanButtonClickListener(ScanActivity_ViewBinding binding, ScanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.btnClick(view);
  }
}
