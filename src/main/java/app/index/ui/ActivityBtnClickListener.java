/*
 * Forwards each click to MainActivity.btnClick with the clicked view. The ButterKnife
 * DebouncingOnClickListener base calls doClick from onClick and drops clicks that arrive before it
 * re-enables itself.
 */
package app.index.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.main.MainActivity;
import com.gz.bird.ui.main.MainActivity_ViewBinding;

public class ActivityBtnClickListener extends DebouncingOnClickListener {

  public final MainActivity_ViewBinding binding;

  public final MainActivity activity;

  public ActivityBtnClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.btnClick(v);
  }
}
