/*
 * Finds the refresh layout and recycler view in the given root view and writes them into the
 * fragment's public fields. unbind nulls its own target first, then the fragment's fields.
 * Subclass bindings call this constructor before their own lookups and call this unbind last.
 */
package com.gz.bird.ui.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseListFragment_ViewBinding implements Unbinder {
  public BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Each lookup must find its id with the right type. Otherwise it fails with a message naming
    // the field, here 'refreshLayout' or 'recyclerView'.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * CallSuper requires overriding bindings to call this, or the shared fields would stay set after
   * unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // Guards against a second unbind, because target is nulled on the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
