/*
 * Binds the PDF screen's grid RecyclerView into the activity's recyclerView field and attaches a
 * click listener to the back icon. unbind reverses both, nulling the activity field and then
 * removing and dropping the icon's listener.
 */
package com.gz.bird.ui.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.personal.bookcase.DownPdfClickListener;

public class DownPDFActivity_ViewBinding implements Unbinder {
  public DownPDFActivity target;

  public View ivBack;

  @UiThread
  public DownPDFActivity_ViewBinding(DownPDFActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownPDFActivity_ViewBinding(final DownPDFActivity target, View source) {
    this.target = target;

    // Besides requiring grid_view to exist, this checks that it is a RecyclerView and throws with
    // the quoted field name otherwise.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewOnClick'");
    ivBack = view;
    view.setOnClickListener(new DownPdfClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownPDFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail fast with the exception above.
    this.target = null;

    target.recyclerView = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
