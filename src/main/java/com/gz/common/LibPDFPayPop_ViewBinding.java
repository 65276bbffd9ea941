/*
 * Binds the price label into the purchase popup and installs one listener object on each of its
 * three buttons, keeping those views so unbind can detach them. unbind nulls the popup reference,
 * clears priceText and removes the three listeners. Calling it twice throws IllegalStateException.
 */
package com.gz.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.ui.LibPdfPayClickListener;
import app.ui.LibPdfPayClickListener2;
import app.ui.LibPdfPayClickListener3;

/**
 * LibPDFPayPop_ViewBinding
 */

public class LibPDFPayPop_ViewBinding implements Unbinder {
  public LibPDFPayPop target;

  /**
   * Held only so unbind can remove the listeners.
   */
  public View payBtn;
  public View recoveryPayTotal;
  public View libPayBtn;

  @UiThread
  public LibPDFPayPop_ViewBinding(LibPDFPayPop target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, so the layout must provide
    // pdf_price.
    target.priceText = Utils.findRequiredViewAsType(source, R.id.pdf_price, "field 'priceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'btnClick'");
    payBtn = view;
    view.setOnClickListener(new LibPdfPayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.recovery_pay_total, "method 'btnClick'");
    recoveryPayTotal = view;
    view.setOnClickListener(new LibPdfPayClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.lib_pay_btn, "method 'btnClick'");
    libPayBtn = view;
    view.setOnClickListener(new LibPdfPayClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LibPDFPayPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceText = null;

    payBtn.setOnClickListener(null);
    payBtn = null;
    recoveryPayTotal.setOnClickListener(null);
    recoveryPayTotal = null;
    libPayBtn.setOnClickListener(null);
    libPayBtn = null;
  }
}
