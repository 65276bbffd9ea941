/*
 * Connects the share popup's views to its field and click handlers, and removes those connections
 * later. The constructor looks up seven views by id in the inflated layout and stores share_copy
 * into the popup. It installs one listener object on each view, giving each the binding and the
 * popup, and keeps every view so unbind can detach it. unbind clears the popup reference first,
 * nulls the popup's field and then removes each listener; a second call throws
 * IllegalStateException.
 */
package com.gz.common;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.ui.IndexSharePopClickListener;
import app.ui.IndexSharePopClickListener2;
import app.ui.IndexSharePopClickListener3;
import app.ui.IndexSharePopClickListener4;
import app.ui.IndexSharePopClickListener5;
import app.ui.IndexSharePopClickListener6;
import app.ui.IndexSharePopClickListener7;

/**
 * IndexSharePop_ViewBinding
 */

public class IndexSharePop_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public IndexSharePop target;

  /**
   * Kept only so unbind can remove the listener that the constructor installed.
   */
  public View viewCopy;
  public View viewClose;
  public View viewWx;
  public View viewSina;
  public View viewQq;
  public View viewMoments;
  public View viewMore;

  @UiThread
  public IndexSharePop_ViewBinding(IndexSharePop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.share_copy, "field 'share_copy' and method 'viewClick'");
    // castView throws if the view found is not an ImageView.
    target.share_copy = Utils.castView(view, R.id.share_copy, "field 'share_copy'", ImageView.class);
    viewCopy = view;
    view.setOnClickListener(new IndexSharePopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.share_close, "method 'viewClick'");
    viewClose = view;
    view.setOnClickListener(new IndexSharePopClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'viewClick'");
    viewWx = view;
    view.setOnClickListener(new IndexSharePopClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'viewClick'");
    viewSina = view;
    view.setOnClickListener(new IndexSharePopClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'viewClick'");
    viewQq = view;
    view.setOnClickListener(new IndexSharePopClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.share_moments, "method 'viewClick'");
    viewMoments = view;
    view.setOnClickListener(new IndexSharePopClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.share_more, "method 'viewClick'");
    viewMore = view;
    view.setOnClickListener(new IndexSharePopClickListener7(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexSharePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and listener work, so any later call fails the check above.
    this.target = null;

    target.share_copy = null;

    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewSina.setOnClickListener(null);
    viewSina = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewMoments.setOnClickListener(null);
    viewMoments = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
