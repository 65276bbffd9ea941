/*
 * Binds the collection fragment's login-prompt view, empty-data view and login button, after the
 * parent list-fragment binding has done its own binding in super. The constructor and unbind
 * mirror each other: each view set here is nulled there. The login button's click listener is
 * removed before the parent's bindings are released.
 */
package com.gz.bird.ui.personal;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.gz.bird.R;

import app.personal.bookcase.CollectionClickListener;

public class CollectionFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public CollectionFragment target;

  public View loginBtn;

  @UiThread
  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.noLogin = Utils.findRequiredView(source, R.id.no_login, "field 'noLogin'");
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    View view;
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'viewClick'");
    loginBtn = view;
    view.setOnClickListener(new CollectionClickListener(this, target));
  }

  @Override
  public void unbind() {
    CollectionFragment target = this.target;
    // Nulling target before anything else makes a second unbind call hit the exception above
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noLogin = null;
    target.noData = null;

    loginBtn.setOnClickListener(null);
    loginBtn = null;

    super.unbind();
  }
}
