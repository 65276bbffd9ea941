/*
 * Debounced click listener for the nickname editing screen. Rapid repeat clicks are dropped by the
 * base class; the rest reach doClick, which passes the view on to the activity's viewClick
 * handler.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.EditNickNameActivity;
import com.gz.bird.ui.personal.EditNickNameActivity_ViewBinding;

public class EditNickNameClickListenerC extends DebouncingOnClickListener {
  public final EditNickNameActivity_ViewBinding binding;

  public final EditNickNameActivity activity;

  public EditNickNameClickListenerC(EditNickNameActivity_ViewBinding binding,
      EditNickNameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.viewClick(view);
  }
}
