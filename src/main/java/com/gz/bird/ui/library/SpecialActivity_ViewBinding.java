/*
 * Fills SpecialActivity's view fields from its layout and wires the back button's click to a
 * SpecialClickListener holding this binding and the activity. unbind nulls every field and removes
 * that listener, and a second call throws IllegalStateException.
 */
package com.gz.bird.ui.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.library.listener.SpecialClickListener;

public class SpecialActivity_ViewBinding implements Unbinder {
  public SpecialActivity target;

  /**
   * The back button has no activity field; this reference is kept only so unbind can detach its
   * listener.
   */
  public View backView;

  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialActivity_ViewBinding(final SpecialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another type.
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.author_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'recyclerView'", RecyclerView.class);
    target.underLine = Utils.findRequiredView(source, R.id.under_line, "field 'underLine'");
    target.special_img = Utils.findRequiredViewAsType(source, R.id.special_img, "field 'special_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    backView = view;
    view.setOnClickListener(new SpecialClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the null check.
    this.target = null;

    target.info = null;
    target.title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.underLine = null;
    target.special_img = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
