/*
 * Debounced click handler that passes the clicked view to PayListPop.btnClick, which picks the
 * action from that view.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.PayListPop;
import com.gz.common.PayListPop_ViewBinding;

public
class PayListPopClickListener extends DebouncingOnClickListener {
  public final PayListPop_ViewBinding binding;
  public final PayListPop pop;

  public PayListPopClickListener(PayListPop_ViewBinding binding, PayListPop pop) {
    this.binding = binding;
    this.pop = pop;
  }

  @Override
  public void doClick(View view) {
    // Repeat taps are filtered by the ButterKnife base class first.
    this.pop.btnClick(view);
  }
}
