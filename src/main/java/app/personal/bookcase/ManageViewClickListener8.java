/*
 * Each accepted click goes to the fragment's viewClick with the clicked view. The base class's
 * debounce keeps rapid double taps from reaching it twice.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.ManageFragment;
import com.gz.bird.ui.personal.ManageFragment_ViewBinding;

public class ManageViewClickListener8 extends DebouncingOnClickListener {
  public final ManageFragment_ViewBinding binding;
  public final ManageFragment fragment;

  public ManageViewClickListener8(ManageFragment_ViewBinding binding, ManageFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.viewClick(view);
  }
}
