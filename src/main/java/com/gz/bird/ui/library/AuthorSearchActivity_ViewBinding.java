/*
 * Binds AuthorSearchActivity's views: the constructor finds the search box, the list and the side
 * bar by id, stores them in the activity's fields, and attaches click listeners to the close and
 * clear views. unbind reverses all of this and may run only once.
 */
package com.gz.bird.ui.library;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dlong.rep.dlsidebar.DLSideBar;
import com.gz.bird.R;

import app.library.listener.AuthorSearchClickListener;
import app.library.listener.AuthorSearchClearClickListener;

public class AuthorSearchActivity_ViewBinding implements Unbinder {
  public AuthorSearchActivity target;

  public View closeBtnView;

  public View clearView;

  @UiThread
  public AuthorSearchActivity_ViewBinding(AuthorSearchActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorSearchActivity_ViewBinding(final AuthorSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type; the quoted text names the field
    // or method in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'etSearch'", EditText.class);
    target.lvArea = Utils.findRequiredViewAsType(source, R.id.lv_area, "field 'lvArea'", ListView.class);
    target.sbIndex = Utils.findRequiredViewAsType(source, R.id.sb_index, "field 'sbIndex'", DLSideBar.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'btnClick'");
    closeBtnView = view;
    view.setOnClickListener(new AuthorSearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.clear_view, "method 'btnClick'");
    clearView = view;
    view.setOnClickListener(new AuthorSearchClearClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorSearchActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.lvArea = null;
    target.sbIndex = null;

    // The listeners are removed so the views stop referencing this binding and, through it, the
    // activity.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
