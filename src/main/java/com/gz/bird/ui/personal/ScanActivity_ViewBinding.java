/*
 * Finds the close and input-code buttons in a source view and gives each its own listener object,
 * built from this binding and the target ScanActivity. The views are kept in fields so unbind can
 * detach their listeners later. unbind nulls target first, so a second call throws.
 */
package com.gz.bird.ui.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.personal.bookcase.ScanButtonClickListener;
import app.personal.bookcase.ScanButtonClickListenerB;

public class ScanActivity_ViewBinding implements Unbinder {
  public ScanActivity target;

  public View closeButton;
  public View inputCodeButton;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing, the lookup throws, and the message names the btnClick method it was
    // bound for.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'btnClick'");
    closeButton = view;
    view.setOnClickListener(new ScanButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_input_code, "method 'btnClick'");
    inputCodeButton = view;
    view.setOnClickListener(new ScanButtonClickListenerB(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    inputCodeButton.setOnClickListener(null);
    inputCodeButton = null;
  }
}
