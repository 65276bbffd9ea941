/*
 * Binds LibIndexActivity's recyclerView and refreshLayout by id, and wires the back view's click
 * to a LibIndexClickListener that holds both this binding and the activity. unbind clears those
 * fields and the listener, and may run only once.
 */
package com.gz.bird.ui.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.library.listener.LibIndexClickListener;

public class LibIndexActivity_ViewBinding implements Unbinder {
  public LibIndexActivity target;

  public View backView;

  @UiThread
  public LibIndexActivity_ViewBinding(LibIndexActivity target) {
    // Uses the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LibIndexActivity_ViewBinding(final LibIndexActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'btnClick'");
    backView = view;
    view.setOnClickListener(new LibIndexClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LibIndexActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // The listener is detached so the back view no longer references this binding or the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
