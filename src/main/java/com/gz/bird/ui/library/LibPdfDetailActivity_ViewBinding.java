/*
 * Connects LibPdfDetailActivity's view fields to views found in its layout and routes clicks on
 * the four clickable views to listener objects that hold both this binding and the activity. The
 * one-argument constructor searches the window's decor view. The clickable views are also kept
 * here so that unbind can remove their listeners. After unbind clears every field and listener, a
 * second call throws IllegalStateException.
 */
package com.gz.bird.ui.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.library.listener.PdfDetailClickListener;
import app.library.listener.PdfDetailClickListener2;
import app.library.listener.PdfDetailClickListener3;
import app.library.listener.PdfDetailClickListener4;

public class LibPdfDetailActivity_ViewBinding implements Unbinder {
  public LibPdfDetailActivity target;

  /**
   * The back button has no field on the activity, so this reference exists only to detach its
   * listener in unbind.
   */
  public View backView;

  public View downPdfView;

  public View downloadView;

  public View scanPdfView;

  @UiThread
  public LibPdfDetailActivity_ViewBinding(LibPdfDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LibPdfDetailActivity_ViewBinding(final LibPdfDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field it was meant
    // for.
    target.pdf_view = Utils.findRequiredView(source, R.id.pdf_view, "field 'pdf_view'");
    target.down_progressbar = Utils.findRequiredViewAsType(source, R.id.down_progressbar, "field 'down_progressbar'", ProgressBar.class);
    target.down_progress = Utils.findRequiredViewAsType(source, R.id.down_progress, "field 'down_progress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_pdf, "field 'down_pdf' and method 'viewClick'");
    target.down_pdf = view;
    downPdfView = view;
    view.setOnClickListener(new PdfDetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.scan_pdf, "field 'scan_pdf' and method 'viewClick'");
    // The same found view is cast to TextView for the field and kept as a plain View for unbind.
    target.scan_pdf = Utils.castView(view, R.id.scan_pdf, "field 'scan_pdf'", TextView.class);
    scanPdfView = view;
    view.setOnClickListener(new PdfDetailClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.download_view, "field 'download_view' and method 'viewClick'");
    target.download_view = view;
    downloadView = view;
    view.setOnClickListener(new PdfDetailClickListener3(this, target));
    target.pdfImage = Utils.findRequiredViewAsType(source, R.id.pdf_img, "field 'pdfImage'", ImageView.class);
    // The back button is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    backView = view;
    view.setOnClickListener(new PdfDetailClickListener4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LibPdfDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.pdf_view = null;
    target.down_progressbar = null;
    target.down_progress = null;
    target.down_pdf = null;
    target.scan_pdf = null;
    target.download_view = null;
    target.pdfImage = null;

    downPdfView.setOnClickListener(null);
    downPdfView = null;
    scanPdfView.setOnClickListener(null);
    scanPdfView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
