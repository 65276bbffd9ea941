/*
 * Binds the magazine detail activity's refresh layout, list and title view, and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view, which covers the
 * whole window, and delegates to the two-argument form. Once unbind has nulled target, a second
 * call throws.
 */
package com.gz.bird.ui.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BookCaseDetailActivity_ViewBinding implements Unbinder {
  public BookCaseDetailActivity target;

  @UiThread
  public BookCaseDetailActivity_ViewBinding(BookCaseDetailActivity target) {
    // Activities bind against their whole window, while the two-argument form accepts any root
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCaseDetailActivity_ViewBinding(BookCaseDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming its field if the id is missing or has another view
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCaseDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first so the guard catches a repeated unbind before any field is touched.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.title = null;
  }
}
