/*
 * Binds BrowserPDFViewActivity's progress bar, back view and web view from a root view, and fails
 * if any of them is missing. It also attaches click listeners to the back and share buttons, built
 * from this binding and the target activity. unbind reverses this once: it nulls the activity
 * fields and detaches both listeners, and a second call throws.
 */
package com.gz.common;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.ui.PdfViewClick;
import app.ui.PdfViewClickAlt;

public class BrowserPDFViewActivity_ViewBinding implements Unbinder {
  public BrowserPDFViewActivity target;

  public View backClickView;

  public View shareClickView;

  @UiThread
  public BrowserPDFViewActivity_ViewBinding(BrowserPDFViewActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserPDFViewActivity_ViewBinding(BrowserPDFViewActivity target, View source) {
    this.target = target;

    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backView' and method 'viewClick'");
    target.backView = view;
    backClickView = view;
    // The view is kept in backClickView as well as in the activity field, so unbind can still
    // detach the listener after nulling the field.
    view.setOnClickListener(new PdfViewClick(this, target));
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", X5WebView.class);
    // The share button has no activity field, so only this binding's reference lets unbind detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'viewClick'");
    shareClickView = view;
    view.setOnClickListener(new PdfViewClickAlt(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserPDFViewActivity target = this.target;
    // The target is cleared first, which makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar1 = null;
    target.backView = null;
    target.mWebView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }


}
