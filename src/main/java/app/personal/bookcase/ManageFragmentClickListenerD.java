/*
 * Debounced click listener for the manage fragment. It forwards the view of every accepted click
 * to the fragment's viewClick, where the clicked view decides what happens next.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.ManageFragment;
import com.gz.bird.ui.personal.ManageFragment_ViewBinding;

public class ManageFragmentClickListenerD extends DebouncingOnClickListener {
  public final ManageFragment_ViewBinding binding;

  public final ManageFragment fragment;

  public ManageFragmentClickListenerD(ManageFragment_ViewBinding binding, ManageFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.viewClick(view);
  }
}
