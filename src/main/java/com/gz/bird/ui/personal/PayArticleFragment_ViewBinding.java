/*
 * Binds PayArticleFragment's own views on top of BaseListFragment_ViewBinding. The parent
 * constructor runs first. Then the four status and exchange views are stored on the fragment, and
 * the login and exchange buttons get click listeners built from this binding and the target.
 * unbind clears these fields and listeners and throws if called twice. It calls super.unbind()
 * last, so the parent's bindings are released after this level's.
 */
package com.gz.bird.ui.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.gz.bird.R;

import app.personal.bookcase.PayArticleClickListener;
import app.personal.bookcase.PayArticleClickListener2;

public class PayArticleFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Kept apart from whatever the parent binding holds; unbind nulls it to catch a second call.
   */
  public PayArticleFragment target;

  public View viewLoginBtn;

  public View viewExchangeBtn;

  @UiThread
  public PayArticleFragment_ViewBinding(PayArticleFragment target, View source) {
    super(target, source);

    this.target = target;

    target.noLogin = Utils.findRequiredView(source, R.id.no_login, "field 'noLogin'");
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.exchange_view = Utils.findRequiredView(source, R.id.exchange_view, "field 'exchange_view'");
    target.exchange_num = Utils.findRequiredViewAsType(source, R.id.exchange_num, "field 'exchange_num'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'viewClick'");
    viewLoginBtn = view;
    view.setOnClickListener(new PayArticleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.exchange_btn, "method 'viewClick'");
    viewExchangeBtn = view;
    view.setOnClickListener(new PayArticleClickListener2(this, target));
  }

  @Override
  public void unbind() {
    PayArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noLogin = null;
    target.noData = null;
    target.exchange_view = null;
    target.exchange_num = null;

    // The two buttons have no fragment fields, so these held views are the only way to detach
    // their listeners.
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewExchangeBtn.setOnClickListener(null);
    viewExchangeBtn = null;

    super.unbind();
  }
}
