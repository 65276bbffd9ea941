/*
 * A debounced listener whose only action is the fragment's viewClick, called with the clicked
 * view, so the clicked view alone decides what happens.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.ManageFragment;
import com.gz.bird.ui.personal.ManageFragment_ViewBinding;

public class ManageViewClickListener3 extends DebouncingOnClickListener {
  public final ManageFragment_ViewBinding binding;
  public final ManageFragment fragment;

  public ManageViewClickListener3(ManageFragment_ViewBinding binding, ManageFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.viewClick(view);
  }
}
