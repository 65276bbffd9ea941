/*
 * Debounced click handler for the share screen's cancel control, calling the activity's
 * cancleDialog.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.ShareActivity;
import com.gz.common.ShareActivity_ViewBinding;

public class ShareCancelClickListener extends DebouncingOnClickListener {
  public final ShareActivity_ViewBinding binding;
  public final ShareActivity activity;

  public ShareCancelClickListener(ShareActivity_ViewBinding binding, ShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is ignored, so every control wired to this instance does the same thing.
    activity.cancleDialog();
  }
}
