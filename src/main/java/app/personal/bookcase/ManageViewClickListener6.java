/*
 * Forwards accepted clicks to the fragment's viewClick together with the clicked view. Rapid
 * repeat clicks are filtered out by the debouncing base class first.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.ManageFragment;
import com.gz.bird.ui.personal.ManageFragment_ViewBinding;

public class ManageViewClickListener6 extends DebouncingOnClickListener {
  public final ManageFragment_ViewBinding binding;
  public final ManageFragment fragment;

  public ManageViewClickListener6(ManageFragment_ViewBinding binding, ManageFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.viewClick(view);
  }
}
