/*
 * Behaves like MainClickListener: each debounced click goes to activity.btnClick with the clicked
 * view, and the stored binding is never read here.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.MainWithClickActivity;
import com.gz.common.MainWithClickActivity_ViewBinding;

public class MainClickListenerAlt extends DebouncingOnClickListener {
  public final MainWithClickActivity_ViewBinding binding;
  public final MainWithClickActivity activity;

  public MainClickListenerAlt(MainWithClickActivity_ViewBinding binding, MainWithClickActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.btnClick(view);
  }
}
