/*
 * Binds the download-finished popup. The constructor finds the required view-PDF button and gives
 * it a listener that holds this binding and the target. unbind is allowed once: it clears the
 * target and detaches that listener.
 */
package com.gz.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.ui.PersonalDownPdfCompletedClickListener;

public class PersonalDwonPdfCompletedPop_ViewBinding implements Unbinder {
  public PersonalDwonPdfCompletedPop target;

  public View viewPdfView;

  @UiThread
  public PersonalDwonPdfCompletedPop_ViewBinding(PersonalDwonPdfCompletedPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_view_pdf, "method 'btnClick'");
    viewPdfView = view;
    view.setOnClickListener(new PersonalDownPdfCompletedClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is nulled on the next line, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewPdfView.setOnClickListener(null);
    viewPdfView = null;
  }
}
