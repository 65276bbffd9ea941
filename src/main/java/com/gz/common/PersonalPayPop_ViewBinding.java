/*
 * Connects three buttons of a PersonalPayPop popup to click listeners: the pay button, the
 * recovery-total view and the PDF pay button. The constructor must run on the UI thread with the
 * inflated popup view as source. It keeps each view so that unbind can later remove its listener.
 * unbind clears target first, so any later call to it fails fast.
 */
package com.gz.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.ui.PersonalPayClickListener;
import app.ui.PersonalPayClickListener2;
import app.ui.PersonalPayClickListener3;

public class PersonalPayPop_ViewBinding implements Unbinder {
  public PersonalPayPop target;

  public View payBtnView;

  public View recoveryPayTotalView;

  public View pdfPayBtnView;

  @UiThread
  public PersonalPayPop_ViewBinding(PersonalPayPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source. The quoted method name is used only in
    // that error message.
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'btnClick'");
    payBtnView = view;
    view.setOnClickListener(new PersonalPayClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.recovery_pay_total, "method 'btnClick'");
    recoveryPayTotalView = view;
    view.setOnClickListener(new PersonalPayClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.pdf_pay_btn, "method 'btnClick'");
    pdfPayBtnView = view;
    view.setOnClickListener(new PersonalPayClickListener3(this,target));
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    payBtnView.setOnClickListener(null);
    payBtnView = null;
    recoveryPayTotalView.setOnClickListener(null);
    recoveryPayTotalView = null;
    pdfPayBtnView.setOnClickListener(null);
    pdfPayBtnView = null;
  }
}
