/*
 * Binds the book detail activity's refresh layout, list and title, and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the search root and delegates to the
 * two-argument constructor. unbind nulls target first, so a second call throws rather than running
 * twice.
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

public class BookCasePdfDetailActivity_ViewBinding implements Unbinder {
  public BookCasePdfDetailActivity target;

  @UiThread
  public BookCasePdfDetailActivity_ViewBinding(BookCasePdfDetailActivity target) {
    // The decor view holds the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCasePdfDetailActivity_ViewBinding(BookCasePdfDetailActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup fail with a message naming the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCasePdfDetailActivity target = this.target;
    if (target == null) {
      // Reached only on a second unbind, because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.title = null;
  }
}
