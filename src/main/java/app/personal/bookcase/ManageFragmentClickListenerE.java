/*
 * Debounced click listener for the manage fragment. doClick receives each click that passes the
 * debounce and hands the view to the fragment's viewClick handler.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.ManageFragment;
import com.gz.bird.ui.personal.ManageFragment_ViewBinding;

public class ManageFragmentClickListenerE extends DebouncingOnClickListener {
  public final ManageFragment_ViewBinding binding;

  public final ManageFragment fragment;

  public ManageFragmentClickListenerE(ManageFragment_ViewBinding binding, ManageFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.viewClick(view);
  }
}
