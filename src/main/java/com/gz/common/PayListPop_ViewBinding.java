/*
 * Binds PayListPop to its layout. The constructor finds the three fields and the four clickable
 * views in the inflated layout and assigns the fields on the target. It gives each clickable view
 * its own listener, which holds this binding and the target. unbind undoes all of this, and may
 * run only once. The four view fields are kept here only so that unbind can detach their
 * listeners.
 */
package com.gz.common;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.ui.PayListPopClickListener;
import app.ui.PayListPopClickListener2;
import app.ui.PayListPopClickListener3;
import app.ui.PayListPopClickListener4;

/**
 * PayListPop_ViewBinding
 */

public class PayListPop_ViewBinding implements Unbinder {
  public PayListPop target;

  public View aliPayLayout;
  public View wxPayLayout;
  public View payBtn;
  public View recoveryPayTotal;

  @UiThread
  public PayListPop_ViewBinding(PayListPop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when an id is missing or of
    // another type. A layout mismatch therefore shows up at bind time rather than later as a null.
    target.priceText = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'priceText'", TextView.class);
    target.checkBoxAli = Utils.findRequiredViewAsType(source, R.id.checkBoxAli, "field 'checkBoxAli'", CheckBox.class);
    target.checkBoxWx = Utils.findRequiredViewAsType(source, R.id.checkBoxWx, "field 'checkBoxWx'", CheckBox.class);
    // The description string names btnClick, the method these four ids lead to through @OnClick in
    // PayListPop.
    view = Utils.findRequiredView(source, R.id.ali_pay_layout, "method 'btnClick'");
    aliPayLayout = view;
    view.setOnClickListener(new PayListPopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.wx_pay_layout, "method 'btnClick'");
    wxPayLayout = view;
    view.setOnClickListener(new PayListPopClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'btnClick'");
    payBtn = view;
    view.setOnClickListener(new PayListPopClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.recovery_pay_total, "method 'btnClick'");
    recoveryPayTotal = view;
    view.setOnClickListener(new PayListPopClickListener4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PayListPop target = this.target;
    // target is cleared just below, so a second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceText = null;
    target.checkBoxAli = null;
    target.checkBoxWx = null;

    // Detaching each listener drops its references to this binding and the target.
    aliPayLayout.setOnClickListener(null);
    aliPayLayout = null;
    wxPayLayout.setOnClickListener(null);
    wxPayLayout = null;
    payBtn.setOnClickListener(null);
    payBtn = null;
    recoveryPayTotal.setOnClickListener(null);
    recoveryPayTotal = null;
  }
}
