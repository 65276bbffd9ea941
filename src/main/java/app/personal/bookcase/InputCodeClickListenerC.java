/*
 * Debounced click listener for the code-entry screen. The base class drops quick repeat taps, and
 * doClick passes the remaining clicks' views to the activity's btnClick for handling.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.InputCodeActivity;
import com.gz.bird.ui.personal.InputCodeActivity_ViewBinding;

public class InputCodeClickListenerC extends DebouncingOnClickListener {
  public final InputCodeActivity_ViewBinding binding;

  public final InputCodeActivity activity;

  public InputCodeClickListenerC(InputCodeActivity_ViewBinding binding, InputCodeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.btnClick(view);
  }
}
