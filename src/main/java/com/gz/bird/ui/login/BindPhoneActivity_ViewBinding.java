/*
 * Connects BindPhoneActivity's view fields to views found by id under a root view, and attaches a
 * separate click listener to each of eight views, passing both this binding and the activity. Each
 * view that has a click listener is kept in a field so that unbind can detach the listener later.
 * unbind clears the activity's view fields and those listeners, and it can run only once.
 * Utils.findRequiredView fails when an id is missing from the layout, and the description string
 * passed with it names the affected field or method in the error.
 */
package com.gz.bird.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.login.listeners.BindPhoneClickListener1;
import app.login.listeners.BindPhoneClickListener2;
import app.login.listeners.BindPhoneClickListener3;
import app.login.listeners.BindPhoneClickListener4;
import app.login.listeners.BindPhoneClickListener5;
import app.login.listeners.BindPhoneClickListener6;
import app.login.listeners.BindPhoneClickListener7;
import app.login.listeners.BindPhoneClickListener8;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses the null value to detect a second
   * call.
   */
  public BindPhoneActivity target;

  /**
   * Each of these holds one view that received a click listener, kept only so unbind can remove
   * it.
   */
  public View viewCheck;

  public View viewSend;

  public View viewRegister;

  public View viewCode;

  public View viewPrivacy;

  public View viewClose;

  public View viewAgreement;

  public View viewTipsAgreement;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are first found as plain Views, then cast for
    // the field, so the same instance also receives the listener.
    view = Utils.findRequiredView(source, R.id.register_checked, "field 'registerCheck' and method 'btnClick'");
    target.registerCheck = Utils.castView(view, R.id.register_checked, "field 'registerCheck'", CheckBox.class);
    viewCheck = view;
    view.setOnClickListener(new BindPhoneClickListener1(this, target));
    // Views without click handling are found and cast in one step.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.msg_code, "field 'editCode'", EditText.class);
    target.tipsPhone = Utils.findRequiredViewAsType(source, R.id.tips_phone, "field 'tipsPhone'", TextView.class);
    target.tipsCode = Utils.findRequiredViewAsType(source, R.id.tips_code, "field 'tipsCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'btnClick'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new BindPhoneClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.register_bird, "field 'registerBtn' and method 'btnClick'");
    target.registerBtn = Utils.castView(view, R.id.register_bird, "field 'registerBtn'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new BindPhoneClickListener3(this, target));
    target.code_arrow = Utils.findRequiredViewAsType(source, R.id.code_arrow, "field 'code_arrow'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'code_btn' and method 'btnClick'");
    target.code_btn = Utils.castView(view, R.id.code_btn, "field 'code_btn'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new BindPhoneClickListener4(this, target));
    // These views have click handling but no field in the activity, so only the binding keeps
    // them.
    view = Utils.findRequiredView(source, R.id.tv_agreement_private, "method 'btnClick'");
    viewPrivacy = view;
    view.setOnClickListener(new BindPhoneClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'btnClick'");
    viewClose = view;
    view.setOnClickListener(new BindPhoneClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'btnClick'");
    viewAgreement = view;
    view.setOnClickListener(new BindPhoneClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.tips_agreement, "method 'btnClick'");
    viewTipsAgreement = view;
    view.setOnClickListener(new BindPhoneClickListener8(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so it no longer refers to the bound views.
    target.registerCheck = null;
    target.editPhone = null;
    target.editCode = null;
    target.tipsPhone = null;
    target.tipsCode = null;
    target.sendBtn = null;
    target.registerBtn = null;
    target.code_arrow = null;
    target.code_btn = null;

    // Listeners are removed before the references are dropped, so no view still calls back into
    // the activity.
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewTipsAgreement.setOnClickListener(null);
    viewTipsAgreement = null;
  }
}
