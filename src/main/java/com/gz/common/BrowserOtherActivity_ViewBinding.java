/*
 * Binds BrowserOtherActivity's progress bar, back view and web view, and attaches a
 * BrowserOtherClick listener to the back view; unbind clears the fields and detaches that
 * listener.
 */
package com.gz.common;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.ui.BrowserOtherClick;

public class BrowserOtherActivity_ViewBinding implements Unbinder {
  public BrowserOtherActivity target;

  public View backClickView;

  @UiThread
  public BrowserOtherActivity_ViewBinding(BrowserOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserOtherActivity_ViewBinding(final BrowserOtherActivity target, View source) {
    this.target = target;

    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    View view;
    // Throws if iv_back is missing; the same view is kept in backClickView so unbind can still
    // reach it after the target's field is cleared.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backView' and method 'viewClick'");
    target.backView = view;
    backClickView = view;
    // The listener gets both the binding and the activity.
    view.setOnClickListener(new BrowserOtherClick(this, target));
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserOtherActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar1 = null;
    target.backView = null;
    target.mWebView = null;

    // Removing the listener stops the view from holding on to the binding and its target.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
