/*
 * Binds the nickname editor's text field and confirm button into the activity, and attaches click
 * listeners to the confirm, cancel and clear views. unbind undoes all of it. Confirm is both a
 * field and a click target, so it is looked up once as a View, cast for the tvConfirm field, and
 * kept separately so its listener can be removed.
 */
package com.gz.bird.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.personal.bookcase.EditNickNameClickListener;
import app.personal.bookcase.EditNickNameClickListenerB;
import app.personal.bookcase.EditNickNameClickListenerC;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  public EditNickNameActivity target;

  public View tvConfirmView;

  public View tvCancel;

  public View clearView;

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.nickEdit = Utils.findRequiredViewAsType(source, R.id.ed_nickname, "field 'nickEdit'", EditText.class);
    // One lookup serves both the tvConfirm field and the listener; castView then throws with the
    // quoted field name if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'viewClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new EditNickNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'viewClick'");
    tvCancel = view;
    view.setOnClickListener(new EditNickNameClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.clear_view, "method 'viewClick'");
    clearView = view;
    view.setOnClickListener(new EditNickNameClickListenerC(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw above instead of touching views already
    // set to null.
    this.target = null;

    target.nickEdit = null;
    target.tvConfirm = null;

    // Listeners are removed through the binding's own references because the activity's fields
    // were nulled just above, and cancel and clear never had fields.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
