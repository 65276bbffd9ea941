/*
 * Connects a LoginActivity to its layout. The constructor looks up the phone and code inputs,
 * their tip labels and the send and login buttons, stores them in the activity's fields, and puts
 * a click listener on seven views. Each clickable view is also kept in a field here, so unbind can
 * detach its listener and drop the reference before the superclass binding is released. The layout
 * must already be set when this is built, and unbind may run only once.
 */
package com.gz.bird.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.gz.bird.R;
import com.gz.common.OtherLoginActivity_ViewBinding;

import app.login.listeners.LoginClickListener1;
import app.login.listeners.LoginClickListener2;
import app.login.listeners.LoginClickListener3;

public class LoginActivity_ViewBinding extends OtherLoginActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  public LoginActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners; the activity gets
   * fields only for sendBtn and loginBtn.
   */
  public View sendBtnView;

  public View loginBtnView;

  public View registerView;

  public View closeView;

  public View wxView;

  public View sinaView;

  public View qqView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The superclass binding is built first, from the same source view.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.msg_code, "field 'editCode'", EditText.class);
    target.tipsPhone = Utils.findRequiredViewAsType(source, R.id.tips_phone, "field 'tipsPhone'", TextView.class);
    target.tipsCode = Utils.findRequiredViewAsType(source, R.id.tips_code, "field 'tipsCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'btnClick'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
    // Three listener classes rotate across the seven views in binding order, and each is given
    // this binding and the activity.
    view.setOnClickListener(new LoginClickListener1(this,target));
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'btnClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new LoginClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'btnClick'");
    registerView = view;
    view.setOnClickListener(new LoginClickListener3(this,target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'btnClick'");
    closeView = view;
    view.setOnClickListener(new LoginClickListener1(this,target));
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'btnClick'");
    wxView = view;
    view.setOnClickListener(new LoginClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.login_sina, "method 'btnClick'");
    sinaView = view;
    view.setOnClickListener(new LoginClickListener3(this,target));
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'btnClick'");
    qqView = view;
    view.setOnClickListener(new LoginClickListener1(this,target));
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Without this guard, a second call would reach the views already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.tipsPhone = null;
    target.tipsCode = null;
    target.sendBtn = null;
    target.loginBtn = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    qqView.setOnClickListener(null);
    qqView = null;

    super.unbind();
  }
}
