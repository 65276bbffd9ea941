/*
 * Connects IndexActivity's fields to the views of its layout and attaches click listeners to the
 * download, open, progress and back views, then undoes all of it in unbind. The constructor looks
 * each view up by id in the given root and fails when one is missing. Each listener object
 * receives both this binding and the activity. unbind may run only once and releases the parent
 * binding last.
 */
package com.gz.bird.ui.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.gz.bird.R;

import app.index.ui.IndexClickListener1;
import app.index.ui.IndexClickListener2;
import app.index.ui.IndexClickListener3;
import app.index.ui.IndexClickListener4;

public class IndexActivity_ViewBinding extends BaseShareActivity_ViewBinding {
  public IndexActivity target;

  public View downPdfView;

  public View scanPdfView;

  public View downloadView;

  public View backView;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    super(target, source);

    this.target = target;

    target.allView = Utils.findRequiredViewAsType(source, R.id.index_list, "field 'allView'", RecyclerView.class);
    target.halfView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'halfView'", RecyclerView.class);
    target.magazinesName = Utils.findRequiredViewAsType(source, R.id.magazines_name, "field 'magazinesName'", TextView.class);
    target.magazinesTime = Utils.findRequiredViewAsType(source, R.id.magazines_time, "field 'magazinesTime'", TextView.class);
    target.pdf_view = Utils.findRequiredView(source, R.id.pdf_view, "field 'pdf_view'");
    target.down_progressbar = Utils.findRequiredViewAsType(source, R.id.down_progressbar, "field 'down_progressbar'", ProgressBar.class);
    target.down_progress = Utils.findRequiredViewAsType(source, R.id.down_progress, "field 'down_progress'", TextView.class);
    // This view and the ones after it are also kept in this binding's own fields so unbind can
    // detach their listeners.
    View view = Utils.findRequiredView(source, R.id.down_pdf, "field 'down_pdf' and method 'viewClick'");
    target.down_pdf = view;
    downPdfView = view;
    view.setOnClickListener(new IndexClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.scan_pdf, "field 'scan_pdf' and method 'viewClick'");
    // castView checks that the found view is a TextView before it is assigned.
    target.scan_pdf = Utils.castView(view, R.id.scan_pdf, "field 'scan_pdf'", TextView.class);
    scanPdfView = view;
    view.setOnClickListener(new IndexClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.download_view, "field 'download_view' and method 'viewClick'");
    target.download_view = view;
    downloadView = view;
    view.setOnClickListener(new IndexClickListener3(this, target));
    // The back button has no activity field; only this binding holds it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    backView = view;
    view.setOnClickListener(new IndexClickListener4(this, target));
  }

  @Override
  public void unbind() {
    IndexActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allView = null;
    target.halfView = null;
    target.magazinesName = null;
    target.magazinesTime = null;
    target.pdf_view = null;
    target.down_progressbar = null;
    target.down_progress = null;
    target.down_pdf = null;
    target.scan_pdf = null;
    target.download_view = null;

    downPdfView.setOnClickListener(null);
    downPdfView = null;
    scanPdfView.setOnClickListener(null);
    scanPdfView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The parent binding is released after this class's own fields and listeners.
    super.unbind();
  }
}
