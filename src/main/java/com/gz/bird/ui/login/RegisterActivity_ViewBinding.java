/*
 * Connects a RegisterActivity to its layout. The constructor looks up the agreement checkbox, the
 * phone, name and code inputs, their three tip labels and the send and register buttons, and
 * writes them into the activity's @BindView fields. It also attaches a click listener to each of
 * the ten views listed in the activity's @OnClick and keeps each of those views in a field here.
 * unbind reverses all of this once, then releases the superclass binding.
 */
package com.gz.bird.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.gz.bird.R;
import com.gz.common.OtherLoginActivity_ViewBinding;

import app.login.listeners.RegisterClickListener1;
import app.login.listeners.RegisterClickListener2;
import app.login.listeners.RegisterClickListener3;

public class RegisterActivity_ViewBinding extends OtherLoginActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind finds it null and throws IllegalStateException.
   */
  public RegisterActivity target;

  /**
   * Kept only so unbind can detach listeners; sendBtn and registerBtn are also written into the
   * activity.
   */
  public View sendBtnView;

  public View registerBtnView;

  public View privacyView;

  public View closeView;

  public View agreementView;

  public View accountView;

  public View tipsAgreementView;

  public View wxView;

  public View sinaView;

  public View qqView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup throw, naming the quoted field in the
    // message, so the layout must contain every one of these ids.
    target.registerCheck = Utils.findRequiredViewAsType(source, R.id.register_checked, "field 'registerCheck'", CheckBox.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.msg_code, "field 'editCode'", EditText.class);
    target.tipsPhone = Utils.findRequiredViewAsType(source, R.id.tips_phone, "field 'tipsPhone'", TextView.class);
    target.tipsName = Utils.findRequiredViewAsType(source, R.id.tips_name, "field 'tipsName'", TextView.class);
    target.tipsCode = Utils.findRequiredViewAsType(source, R.id.tips_code, "field 'tipsCode'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the activity
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'btnClick'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
    // Listener classes 1, 2 and 3 rotate over the ten views in binding order, and each is built
    // with this binding and the activity.
    view.setOnClickListener(new RegisterClickListener1(this,target));
    view = Utils.findRequiredView(source, R.id.register_bird, "field 'registerBtn' and method 'btnClick'");
    target.registerBtn = Utils.castView(view, R.id.register_bird, "field 'registerBtn'", TextView.class);
    registerBtnView = view;
    view.setOnClickListener(new RegisterClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.tv_agreement_private, "method 'btnClick'");
    privacyView = view;
    view.setOnClickListener(new RegisterClickListener3(this,target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'btnClick'");
    closeView = view;
    view.setOnClickListener(new RegisterClickListener1(this,target));
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'btnClick'");
    agreementView = view;
    view.setOnClickListener(new RegisterClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.bird_account, "method 'btnClick'");
    accountView = view;
    view.setOnClickListener(new RegisterClickListener3(this,target));
    view = Utils.findRequiredView(source, R.id.tips_agreement, "method 'btnClick'");
    tipsAgreementView = view;
    view.setOnClickListener(new RegisterClickListener1(this,target));
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'btnClick'");
    wxView = view;
    view.setOnClickListener(new RegisterClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.login_sina, "method 'btnClick'");
    sinaView = view;
    view.setOnClickListener(new RegisterClickListener3(this,target));
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'btnClick'");
    qqView = view;
    view.setOnClickListener(new RegisterClickListener1(this,target));
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Because target is cleared first, any later call fails here instead of on the already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerCheck = null;
    target.editPhone = null;
    target.editName = null;
    target.editCode = null;
    target.tipsPhone = null;
    target.tipsName = null;
    target.tipsCode = null;
    target.sendBtn = null;
    target.registerBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listener objects that carry this binding and the activity.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    tipsAgreementView.setOnClickListener(null);
    tipsAgreementView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    qqView.setOnClickListener(null);
    qqView = null;

    // The superclass is released last, after this class's own fields.
    super.unbind();
  }
}
