/*
 * Assigns CountryListPop's search field, clear view and list from a given root view, and attaches
 * click listeners to the clear and cancel views. Those two views are kept in fields so that unbind
 * can detach their listeners. unbind clears the popup's fields and listeners, and it throws
 * IllegalStateException when called a second time.
 */
package com.gz.bird.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.login.listeners.CountryPopClickListener1;
import app.login.listeners.CountryPopClickListener2;

public class CountryListPop_ViewBinding implements Unbinder {
  public CountryListPop target;

  public View viewClear;

  public View viewCancel;

  /**
   * Only the two-argument form exists, so the caller supplies the popup's content view as root;
   * cancel_action gets a listener but no field in the popup.
   */
  @UiThread
  public CountryListPop_ViewBinding(CountryListPop target, View source) {
    this.target = target;

    View view;
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'codeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_view, "field 'clearView' and method 'btnClick'");
    target.clearView = view;
    viewClear = view;
    view.setOnClickListener(new CountryPopClickListener1(this, target));
    target.lvArea = Utils.findRequiredViewAsType(source, R.id.code_list, "field 'lvArea'", ListView.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'btnClick'");
    viewCancel = view;
    view.setOnClickListener(new CountryPopClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryListPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeInput = null;
    target.clearView = null;
    target.lvArea = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
