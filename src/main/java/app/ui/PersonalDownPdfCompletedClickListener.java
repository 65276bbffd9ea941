/*
 * Debounced click handler that calls the completed-download pop's btnClick after the ButterKnife
 * base class filters repeat taps.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.PersonalDwonPdfCompletedPop;
import com.gz.common.PersonalDwonPdfCompletedPop_ViewBinding;

public
class PersonalDownPdfCompletedClickListener extends DebouncingOnClickListener {
  public final PersonalDwonPdfCompletedPop_ViewBinding binding;
  public final PersonalDwonPdfCompletedPop pop;

  public PersonalDownPdfCompletedClickListener(PersonalDwonPdfCompletedPop_ViewBinding binding, PersonalDwonPdfCompletedPop pop) {
    this.binding = binding;
    this.pop = pop;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is not passed on, so every view wired to this instance triggers the same
    // action.
    this.pop.btnClick();
  }
}
