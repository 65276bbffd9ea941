/*
 * Debounced click handler that calls MainTipsPop.tips1Click.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.MainTipsPop;
import com.gz.common.MainTipsPop_ViewBinding;

public
class MainTipsClickListener extends DebouncingOnClickListener {
  public final MainTipsPop_ViewBinding binding;
  public final MainTipsPop pop;

  public MainTipsClickListener(MainTipsPop_ViewBinding binding, MainTipsPop pop) {
    this.binding = binding;
    this.pop = pop;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is not passed on, so every view wired to this instance gets the same
    // action.
    this.pop.tips1Click();
  }
}
