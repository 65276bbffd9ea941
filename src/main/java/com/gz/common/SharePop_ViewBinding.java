/*
 * Binds the seven buttons of the SharePop layout. Each gets its own listener class, and all of
 * them lead to the popup's single viewClick handler. The constructor runs on the UI thread against
 * the popup's inflated content view. It keeps each view so unbind can remove the listeners and
 * release the views and the target exactly once.
 */
package com.gz.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.ui.SharePopClickListenerA;
import app.ui.SharePopClickListenerB;
import app.ui.SharePopClickListenerC;
import app.ui.SharePopClickListenerD;
import app.ui.SharePopClickListenerE;
import app.ui.SharePopClickListenerF;
import app.ui.SharePopClickListenerG;

public class SharePop_ViewBinding implements Unbinder {
  public SharePop target;

  public View shareCloseView;

  public View shareCopyView;

  public View shareSinaView;

  public View shareQqView;

  public View shareWxView;

  public View shareMomentsView;

  public View shareMoreView;

  @UiThread
  public SharePop_ViewBinding(SharePop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing from the layout, so all seven buttons must
    // exist. The quoted text is used only in the error message.
    view = Utils.findRequiredView(source, R.id.share_copy, "method 'viewClick'");
    shareCopyView = view;
    view.setOnClickListener(new SharePopClickListenerA(this,target));
    view = Utils.findRequiredView(source, R.id.share_close, "method 'viewClick'");
    shareCloseView = view;
    view.setOnClickListener(new SharePopClickListenerB(this,target));
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'viewClick'");
    shareWxView = view;
    view.setOnClickListener(new SharePopClickListenerC(this,target));
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'viewClick'");
    shareSinaView = view;
    view.setOnClickListener(new SharePopClickListenerD(this,target));
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'viewClick'");
    shareQqView = view;
    view.setOnClickListener(new SharePopClickListenerE(this,target));
    view = Utils.findRequiredView(source, R.id.share_moments, "method 'viewClick'");
    shareMomentsView = view;
    view.setOnClickListener(new SharePopClickListenerF(this,target));
    view = Utils.findRequiredView(source, R.id.share_more, "method 'viewClick'");
    shareMoreView = view;
    view.setOnClickListener(new SharePopClickListenerG(this,target));
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second call throws here, before the view fields, already null by then, are reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener stops taps from reaching a popup that has been unbound.
    shareCopyView.setOnClickListener(null);
    shareCopyView = null;
    shareCloseView.setOnClickListener(null);
    shareCloseView = null;
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    shareSinaView.setOnClickListener(null);
    shareSinaView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareMomentsView.setOnClickListener(null);
    shareMomentsView = null;
    shareMoreView.setOnClickListener(null);
    shareMoreView = null;
  }
}
