/*
 * Debounced click listener for the PDF download screen. Each click that passes the debounce hands
 * the clicked view to the activity's viewOnClick, so one handler decides what the tap does.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.DownPDFActivity;
import com.gz.bird.ui.personal.DownPDFActivity_ViewBinding;

public class DownPdfClickListener extends DebouncingOnClickListener {
  public final DownPDFActivity_ViewBinding binding;

  public final DownPDFActivity activity;

  public DownPdfClickListener(DownPDFActivity_ViewBinding binding, DownPDFActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.viewOnClick( view);
  }
}
