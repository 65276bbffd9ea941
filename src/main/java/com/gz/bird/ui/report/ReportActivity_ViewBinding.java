/*
 * Fills ReportActivity's five view fields from a source view and attaches listener objects to the
 * close and submit buttons, each built from this binding and the target. The one-argument
 * constructor uses the window's decor view, so the content must already be set. unbind clears the
 * target's fields, detaches both listeners, and throws if it is called a second time.
 */
package com.gz.bird.ui.report;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.report.listener.ReportBackClickListener;
import app.report.listener.ReportSubmitClickListener;

public class ReportActivity_ViewBinding implements Unbinder {
  public ReportActivity target;

  public View closeButton;
  public View submitButton;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    target.edUrl = Utils.findRequiredViewAsType(source, R.id.ed_url, "field 'edUrl'", EditText.class);
    target.edReason = Utils.findRequiredViewAsType(source, R.id.ed_reason, "field 'edReason'", EditText.class);
    target.limit_view = Utils.findRequiredViewAsType(source, R.id.limit_view, "field 'limit_view'", TextView.class);
    // The close and submit views are looked up without a type and kept only in this binding, so
    // that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'viewOnClick'");
    closeButton = view;
    view.setOnClickListener(new ReportBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submit'");
    submitButton = view;
    view.setOnClickListener(new ReportSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // target is read into a local and nulled before the views are cleared, so a repeated unbind
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edEmail = null;
    target.edUrl = null;
    target.edReason = null;
    target.limit_view = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
