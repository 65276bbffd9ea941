/*
 * Forwards each accepted click, with its view, to the fragment's viewClick. The debouncing base
 * class drops rapid repeat clicks before doClick runs.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.ManageFragment;
import com.gz.bird.ui.personal.ManageFragment_ViewBinding;

public class ManageViewClickListener2 extends DebouncingOnClickListener {
  public final ManageFragment_ViewBinding binding;
  public final ManageFragment fragment;

  public ManageViewClickListener2(ManageFragment_ViewBinding binding, ManageFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.viewClick(view);
  }
}
