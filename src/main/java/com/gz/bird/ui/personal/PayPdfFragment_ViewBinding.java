/*
 * Binds PayPdfFragment's login-prompt view, empty view and login button on top of the base list
 * binding, and undoes the binding in unbind. A click on the button goes through a
 * PayPdfClickListener built from this binding and the fragment.
 */
package com.gz.bird.ui.personal;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.gz.bird.R;

import app.personal.bookcase.PayPdfClickListener;

public class PayPdfFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public PayPdfFragment target;

  public View loginButton;

  @UiThread
  public PayPdfFragment_ViewBinding(PayPdfFragment target, View source) {
    super(target, source);
    this.target = target;
    target.noLogin = Utils.findRequiredView(source, R.id.no_login, "field 'noLogin'");
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    loginButton = Utils.findRequiredView(source, R.id.login_btn, "method 'viewClick'");
    loginButton.setOnClickListener(new PayPdfClickListener(this, target));
  }

  @Override
  public void unbind() {
    PayPdfFragment target = this.target;
    // unbind may run once. A second call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.noLogin = null;
    target.noData = null;
    // The listener is detached before super.unbind so the button keeps no reference to this
    // binding.
    loginButton.setOnClickListener(null);
    loginButton = null;
    super.unbind();
  }
}
