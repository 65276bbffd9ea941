/*
 * Binds the six buttons of ShareActivity's share layout, and routes each one through its own
 * listener class to the matching activity method. The one-argument constructor uses the activity's
 * whole window as the view source. unbind detaches every listener and drops every view and the
 * target. It may run only once.
 */
package com.gz.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.ui.ShareQQClickListener;
import app.ui.ShareCancelClickListener;
import app.ui.WeChatFriendClickListener;
import app.ui.WeChatTimelineClickListener;
import app.ui.WeiboClickListener;
import app.ui.SystemShareClickListener;

public class ShareActivity_ViewBinding implements Unbinder {
  public ShareActivity target;

  public View shareCloseView;

  public View shareSinaView;

  public View shareMoreView;

  public View shareMomentsView;

  public View shareQqView;

  public View shareWxView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // The decor view contains the whole inflated layout, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw and stops the binding. The quoted method name
    // appears only in that error.
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'shareToQQ'");
    shareQqView = view;
    view.setOnClickListener(new ShareQQClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.share_close, "method 'cancleDialog'");
    shareCloseView = view;
    view.setOnClickListener(new ShareCancelClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'shareToWeChatFriend'");
    shareWxView = view;
    view.setOnClickListener(new WeChatFriendClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.share_moments, "method 'shareToWeChatTimeline'");
    shareMomentsView = view;
    view.setOnClickListener(new WeChatTimelineClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'shareToWeiBo'");
    shareSinaView = view;
    view.setOnClickListener(new WeiboClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.share_more, "method 'toSystemShare'");
    shareMoreView = view;
    view.setOnClickListener(new SystemShareClickListener(this,target));
  }

  @CallSuper
  @Override
  public void unbind() {
    // Clearing target first makes a repeat call throw before any view field, already null by then,
    // is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops taps from reaching an activity that has already been unbound.
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareCloseView.setOnClickListener(null);
    shareCloseView = null;
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    shareMomentsView.setOnClickListener(null);
    shareMomentsView = null;
    shareSinaView.setOnClickListener(null);
    shareSinaView = null;
    shareMoreView.setOnClickListener(null);
    shareMoreView = null;
  }
}
