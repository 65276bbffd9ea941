/*
 * Forwards a click to the activity's btnClick with the clicked view, so one method can branch on
 * it. DebouncingOnClickListener drops a click that follows another before the main thread's next
 * posted task.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.MainWithClickActivity;
import com.gz.common.MainWithClickActivity_ViewBinding;

public class MainClickListenerA extends DebouncingOnClickListener {
  public final MainWithClickActivity_ViewBinding binding;
  public final MainWithClickActivity activity;

  public MainClickListenerA(MainWithClickActivity_ViewBinding binding, MainWithClickActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.btnClick(view);
  }
}
