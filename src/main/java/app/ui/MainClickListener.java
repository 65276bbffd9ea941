/*
 * Forwards each click that passes ButterKnife's DebouncingOnClickListener to activity.btnClick
 * with the clicked view. Rapid repeat clicks reach doClick once, and the binding is only stored.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.MainWithClickActivity;
import com.gz.common.MainWithClickActivity_ViewBinding;

public class MainClickListener extends DebouncingOnClickListener {
  public final MainWithClickActivity_ViewBinding binding;
  public final MainWithClickActivity activity;

  public MainClickListener(MainWithClickActivity_ViewBinding binding, MainWithClickActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.btnClick(view);
  }
}
