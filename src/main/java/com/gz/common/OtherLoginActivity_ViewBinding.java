/*
 * Butter Knife style binding for OtherLoginActivity. The constructor finds code_btn, code_arrow
 * and the three login buttons in the source view and stores the two fields on the activity. It
 * gives the code button and each login button its own click listener, built from this binding and
 * the activity. Each clickable view is also kept here so that unbind can detach its listener.
 * unbind then clears those views and the activity's fields, and it can succeed only once.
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

import app.ui.OtherLoginButtonClick;
import app.ui.OtherLoginCodeClick;
import app.ui.OtherLoginLoginClick;
import app.ui.OtherLoginSubmitClick;

/**
 * Binds the views shared by the login and register screens. Subclass bindings run this first and
 * call unbind here last.
 */
public class OtherLoginActivity_ViewBinding implements Unbinder {
  public OtherLoginActivity target;

  public View codeBtnView;

  public View wxView;

  public View qqView;

  public View sinaView;

  @UiThread
  public OtherLoginActivity_ViewBinding(OtherLoginActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherLoginActivity_ViewBinding(final OtherLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, so every layout
    // that uses this binding must contain all five views.
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'code_btn' and method 'codeBtnClick'");
    target.code_btn = Utils.castView(view, R.id.code_btn, "field 'code_btn'", TextView.class);
    codeBtnView = view;
    view.setOnClickListener(new OtherLoginCodeClick(this, target));
    target.code_arrow = Utils.findRequiredViewAsType(source, R.id.code_arrow, "field 'code_arrow'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'loginBtnClick'");
    wxView = view;
    view.setOnClickListener(new OtherLoginLoginClick(this, target));
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'loginBtnClick'");
    qqView = view;
    view.setOnClickListener(new OtherLoginButtonClick(this, target));
    view = Utils.findRequiredView(source, R.id.login_sina, "method 'loginBtnClick'");
    sinaView = view;
    view.setOnClickListener(new OtherLoginSubmitClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherLoginActivity target = this.target;
    // target also works as the "bound" flag, so a second unbind throws instead of reaching the
    // views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_btn = null;
    target.code_arrow = null;

    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
  }
}
