/*
 * Passes the clicked view to MainWithClickActivity.btnClick. Because DebouncingOnClickListener is
 * the base, a second click arriving before the main thread's next posted task is ignored.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.MainWithClickActivity;
import com.gz.common.MainWithClickActivity_ViewBinding;

public class MainClickListenerD extends DebouncingOnClickListener {
  public final MainWithClickActivity_ViewBinding binding;
  public final MainWithClickActivity activity;

  public MainClickListenerD(MainWithClickActivity_ViewBinding binding, MainWithClickActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.btnClick(view);
  }
}
