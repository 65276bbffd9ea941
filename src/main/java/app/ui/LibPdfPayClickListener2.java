/*
 * Debounced click handler that passes the clicked view to LibPDFPayPop.btnClick, which picks the
 * action from that view.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.LibPDFPayPop;
import com.gz.common.LibPDFPayPop_ViewBinding;

public
class LibPdfPayClickListener2 extends DebouncingOnClickListener {
  public final LibPDFPayPop_ViewBinding binding;
  public final LibPDFPayPop pop;

  public LibPdfPayClickListener2(LibPDFPayPop_ViewBinding binding, LibPDFPayPop pop) {
    this.binding = binding;
    this.pop = pop;
  }

  @Override
  public void doClick(View view) {
    // Repeat taps are filtered by the ButterKnife base class first.
    this.pop.btnClick(view);
  }
}
