/*
 * Debounced click handler that passes the clicked view to PersonalPayPop.btnClick, which picks the
 * action from that view.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.PersonalPayPop;
import com.gz.common.PersonalPayPop_ViewBinding;

public
class PersonalPayClickListener3 extends DebouncingOnClickListener {
  public final PersonalPayPop_ViewBinding binding;
  public final PersonalPayPop pop;

  public PersonalPayClickListener3(PersonalPayPop_ViewBinding binding, PersonalPayPop pop) {
    this.binding = binding;
    this.pop = pop;
  }

  @Override
  public void doClick(View view) {
    // Repeat taps are filtered by the ButterKnife base class before this runs.
    this.pop.btnClick(view);
  }
}
