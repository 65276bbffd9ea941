/*
 * Sends the clicked view to SharePop.viewClick. DebouncingOnClickListener ignores a click that
 * quickly follows another within the same main-thread turn.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.SharePop;
import com.gz.common.SharePop_ViewBinding;

public class SharePopClickListenerF extends DebouncingOnClickListener {
  public final SharePop_ViewBinding binding;
  public final SharePop pop;

  public SharePopClickListenerF(SharePop_ViewBinding binding, SharePop pop) {
    this.binding = binding;
    this.pop = pop;
  }

  @Override
  public void doClick(View view) {
    pop.viewClick(view);
  }
}
