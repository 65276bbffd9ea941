/*
 * Binds the fragment's refresh layout and two grids and attaches a click listener to each detail
 * button. Each listener is built with both this binding and the fragment, and the lookup
 * description names btnClick as the method they serve. unbind clears the fragment's fields, then
 * detaches and drops both button views. A second unbind throws.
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

import app.personal.bookcase.BookCaseBakClickListener;
import app.personal.bookcase.BookCaseBakClickListener2;

public class BookCaseBakFragment_ViewBinding implements Unbinder {
  public BookCaseBakFragment target;

  /**
   * Held so that unbind can remove the listener it attached to this button.
   */
  public View magazinesDetailView;

  public View pdfDetailView;

  @UiThread
  public BookCaseBakFragment_ViewBinding(BookCaseBakFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The magazines grid id fills the field named recyclerView, and the books grid id fills
    // pdfRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.magazines_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pdfRecyclerView = Utils.findRequiredViewAsType(source, R.id.pdf_recyclerView, "field 'pdfRecyclerView'", RecyclerView.class);
    // The description names the method 'btnClick' in the error raised when R.id.magazines_detail
    // is missing.
    magazinesDetailView = Utils.findRequiredView(source, R.id.magazines_detail, "method 'btnClick'");
    magazinesDetailView.setOnClickListener(new BookCaseBakClickListener(this, target));
    pdfDetailView = Utils.findRequiredView(source, R.id.pdf_detail, "method 'btnClick'");
    // This button gets its own listener class; both listeners hold references to the binding and
    // the fragment.
    pdfDetailView.setOnClickListener(new BookCaseBakClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCaseBakFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Target is nulled before any fields are cleared, so a repeat call hits the guard above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.pdfRecyclerView = null;

    // Clearing the listener detaches from the view the listener object, which holds the fragment
    // and this binding, before the view field is dropped.
    magazinesDetailView.setOnClickListener(null);
    magazinesDetailView = null;
    pdfDetailView.setOnClickListener(null);
    pdfDetailView = null;
  }
}
