/*
 * Binds a PreViewActivity's two view fields to views found in a source view, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the source, so the
 * activity's content must already be set when it runs. A required lookup that finds no view, or
 * finds one of the wrong type, throws during construction.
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

public class PreViewActivity_ViewBinding implements Unbinder {
  public PreViewActivity target;

  @UiThread
  public PreViewActivity_ViewBinding(PreViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreViewActivity_ViewBinding(PreViewActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreViewActivity target = this.target;
    // The first unbind nulls target, so a second call throws here; the local copy still lets the
    // fields below be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
