/*
 * Debounced click handler that hands the clicked view to IndexSharePop.viewClick, so the pop picks
 * the action from that view.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.IndexSharePop;
import com.gz.common.IndexSharePop_ViewBinding;

public
class IndexSharePopClickListener3 extends DebouncingOnClickListener {
  public final IndexSharePop_ViewBinding binding;
  public final IndexSharePop pop;

  public IndexSharePopClickListener3(IndexSharePop_ViewBinding binding, IndexSharePop pop) {
    this.binding = binding;
    this.pop = pop;
  }

  @Override
  public void doClick(View view) {
    // The ButterKnife base class filters rapid repeat clicks before this runs.
    this.pop.viewClick(view);
  }
}
