/*
 * A debounced click listener that passes every accepted click, with its view, to the fragment's
 * viewClick, so that one method handles all the views wired this way.
 */
package app.personal.bookcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.personal.ManageFragment;
import com.gz.bird.ui.personal.ManageFragment_ViewBinding;

public class ManageViewClickListener5 extends DebouncingOnClickListener {
  public final ManageFragment_ViewBinding binding;
  public final ManageFragment fragment;

  public ManageViewClickListener5(ManageFragment_ViewBinding binding, ManageFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.viewClick(view);
  }
}
