/*
 * Debounced click listener for the code-entry screen. Each click that passes the debounce hands
 * its view to the activity's btnClick, which chooses the action from the clicked view.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.InputCodeActivity;
import com.gz.bird.ui.personal.InputCodeActivity_ViewBinding;

public class InputCodeClickListener extends DebouncingOnClickListener {
  public final InputCodeActivity_ViewBinding binding;

  public final InputCodeActivity activity;

  public InputCodeClickListener(InputCodeActivity_ViewBinding binding, InputCodeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.btnClick(view);
  }
}
