/*
 * Wires the five clickable views of the contact-us screen (close, sina, wx, db and email) to their
 * own click listeners, and detaches them again in unbind. The activity receives no view fields
 * here. The binding keeps each View itself so that unbind can remove that view's listener and drop
 * the reference.
 */
package com.gz.bird.ui.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.personal.bookcase.ContactUsClickListenerA;
import app.personal.bookcase.ContactUsClickListenerB;
import app.personal.bookcase.ContactUsClickListenerC;
import app.personal.bookcase.ContactUsClickListenerD;
import app.personal.bookcase.ContactUsClickListener;

public class ContactUsActivity_ViewBinding implements Unbinder {
  public ContactUsActivity target;

  public View btnClose;

  public View sinaView;

  public View wxView;

  public View dbView;

  public View emailView;

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // Searches the whole window through its decor view, so it can only succeed after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the quoted text only names the
    // member in that exception's message.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'viewClick'");
    btnClose = view;
    view.setOnClickListener(new ContactUsClickListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.sina_view, "method 'viewClick'");
    sinaView = view;
    view.setOnClickListener(new ContactUsClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.wx_view, "method 'viewClick'");
    wxView = view;
    view.setOnClickListener(new ContactUsClickListenerC(this, target));
    view = Utils.findRequiredView(source, R.id.db_view, "method 'viewClick'");
    dbView = view;
    view.setOnClickListener(new ContactUsClickListenerD(this, target));
    view = Utils.findRequiredView(source, R.id.email_view, "method 'viewClick'");
    emailView = view;
    view.setOnClickListener(new ContactUsClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws above rather than calling
    // setOnClickListener on views already set to null.
    target = null;

    btnClose.setOnClickListener(null);
    btnClose = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    dbView.setOnClickListener(null);
    dbView = null;
    emailView.setOnClickListener(null);
    emailView = null;
  }
}
