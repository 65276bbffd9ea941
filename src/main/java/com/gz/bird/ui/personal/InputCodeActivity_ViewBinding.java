/*
 * Binds ten views of the code-entry screen into the activity's fields and attaches a click
 * listener to each of five clickable views. Four of the clickable views are also fields; close_btn
 * is only a click target. A clickable field is looked up once as a View, cast to its field type,
 * and also kept here, so unbind can remove its listener after the activity's fields are nulled.
 * Each lookup throws at construction if its id is missing or has the wrong type.
 */
package com.gz.bird.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.personal.bookcase.InputCodeClickListener;
import app.personal.bookcase.InputCodeClickListenerB;
import app.personal.bookcase.InputCodeClickListenerC;
import app.personal.bookcase.InputCodeClickListenerD;
import app.personal.bookcase.InputCodeClickListenerE;

public class InputCodeActivity_ViewBinding implements Unbinder {
  public InputCodeActivity target;

  public View cardTipsView;

  public View bindCardView;

  public View closeInputView;

  public View sysView;

  public View closeBtnView;

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", EditText.class);
    // One lookup serves both the cardTips field and the listener; castView throws with the quoted
    // field name if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.card_tips, "field 'cardTips' and method 'btnClick'");
    target.cardTips = Utils.castView(view, R.id.card_tips, "field 'cardTips'", TextView.class);
    cardTipsView = view;
    view.setOnClickListener(new InputCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_bind_card, "field 'btn_bind_card' and method 'btnClick'");
    target.btn_bind_card = Utils.castView(view, R.id.btn_bind_card, "field 'btn_bind_card'", TextView.class);
    bindCardView = view;
    view.setOnClickListener(new InputCodeClickListenerB(this, target));
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_mouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tv_mouth'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tips_error = Utils.findRequiredViewAsType(source, R.id.tips_error, "field 'tips_error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_input_close, "field 'btnInputClose' and method 'btnClick'");
    target.btnInputClose = Utils.castView(view, R.id.btn_input_close, "field 'btnInputClose'", ImageView.class);
    closeInputView = view;
    view.setOnClickListener(new InputCodeClickListenerC(this, target));
    // layout_time and btn_sys are plain View fields, so they need no cast; btn_sys's single View
    // is both the field and the listener holder.
    target.layout_time = Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time'");
    view = Utils.findRequiredView(source, R.id.btn_sys, "field 'btn_sys' and method 'btnClick'");
    target.btn_sys = view;
    sysView = view;
    view.setOnClickListener(new InputCodeClickListenerD(this, target));
    // close_btn has no activity field; closeBtnView is its only reference, kept so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'btnClick'");
    closeBtnView = view;
    view.setOnClickListener(new InputCodeClickListenerE(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above rather than dereferencing views
    // already set to null.
    this.target = null;

    target.cardNo = null;
    target.cardTips = null;
    target.btn_bind_card = null;
    target.tv_year = null;
    target.tv_mouth = null;
    target.tv_day = null;
    target.tips_error = null;
    target.btnInputClose = null;
    target.layout_time = null;
    target.btn_sys = null;

    // Listeners are removed through the binding's own references because the activity's fields
    // were nulled above, and close_btn never had a field.
    cardTipsView.setOnClickListener(null);
    cardTipsView = null;
    bindCardView.setOnClickListener(null);
    bindCardView = null;
    closeInputView.setOnClickListener(null);
    closeInputView = null;
    sysView.setOnClickListener(null);
    sysView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
