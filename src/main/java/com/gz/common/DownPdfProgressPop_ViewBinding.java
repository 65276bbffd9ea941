/*
 * Binds DownPdfProgressPop's two text views and its progress bar from the popup's view, failing if
 * any is missing. It attaches listeners to the cancel and hide buttons, built from this binding
 * and the popup. unbind clears these once, and a second call throws.
 */
package com.gz.common;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.ui.PdfProgressClick;
import app.ui.PdfProgressCancelClick;

public class DownPdfProgressPop_ViewBinding implements Unbinder {
  public DownPdfProgressPop target;

  public View cancelClickView;

  public View hideClickView;

  @UiThread
  public DownPdfProgressPop_ViewBinding(DownPdfProgressPop target, View source) {
    this.target = target;

    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.down_progressbar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btnClick'");
    // Neither button has a field in the popup, so these references exist only so unbind can detach
    // the listeners.
    cancelClickView = view;
    view.setOnClickListener(new PdfProgressCancelClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_hide, "method 'btnClick'");
    hideClickView = view;
    view.setOnClickListener(new PdfProgressClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownPdfProgressPop target = this.target;
    // The target is cleared first, which makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgress = null;
    target.tvCount = null;
    target.progressBar = null;

    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    hideClickView.setOnClickListener(null);
    hideClickView = null;
  }
}
