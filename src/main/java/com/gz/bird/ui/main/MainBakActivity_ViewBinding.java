/*
 * Wires MainBakActivity's fields and its btnClick handler to views in a layout;
 * ButterKnife.bind(activity) finds this class by the activity's class name plus "_ViewBinding".
 * The constructor looks up each id under the source view with the findRequired helpers, which
 * throw when an id is missing, and stores each view in the matching activity field. Every
 * clickable view gets its own MainBakClickListener object, built with this binding and the
 * activity. Those views are also kept in fields here so that unbind, which works only once, can
 * detach the listeners later.
 */
package com.gz.bird.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;
import com.gz.common.CustomRoundAngleImageView;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.index.ui.MainBakClickListener2;
import app.index.ui.MainBakClickListener3;
import app.index.ui.MainBakClickListener6;
import app.index.ui.MainBakClickListenerE;
import app.index.ui.MainBakClickListener7;
import app.index.ui.MainBakClickListener5;
import app.index.ui.MainBakClickListenerF;
import app.index.ui.MainBakClickListenerA;
import app.index.ui.MainBakClickListenerD;
import app.index.ui.MainBakClickListenerC;
import app.index.ui.MainBakClickListenerB;
import app.index.ui.MainBakClickListener4;
import app.index.ui.MainBakClickListener1;

public class MainBakActivity_ViewBinding implements Unbinder {
  public MainBakActivity target;

  /**
   * These fields keep the clickable views so unbind can clear their listeners; several of them,
   * such as shareClose, have no field on the activity.
   */
  public View viewCover;

  public View coverShare;

  public View indexLogo;

  public View textLogo;

  public View shareCopy;

  public View magazinesTextView;

  public View shareClose;

  public View shareMore;

  public View shareWx;

  public View shareSina;

  public View shareQq;

  public View secondFloorContent;

  public View shareMoments;

  @UiThread
  public MainBakActivity_ViewBinding(MainBakActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainBakActivity_ViewBinding(final MainBakActivity target, View source) {
    this.target = target;

    // A single local is reused for each view that needs both a field assignment and a listener.
    View view;
    target.mainRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mainRefresh'", SmartRefreshLayout.class);
    target.viewShare = Utils.findRequiredView(source, R.id.view_share, "field 'viewShare'");
    // The description string names the field and the method, and appears in the exception message
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover' and method 'btnClick'");
    target.viewCover = view;
    viewCover = view;
    view.setOnClickListener(new MainBakClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.cover_share, "field 'coverShare' and method 'btnClick'");
    target.coverShare = view;
    coverShare = view;
    view.setOnClickListener(new MainBakClickListener2(this, target));
    target.magazines_name = Utils.findRequiredViewAsType(source, R.id.magazines_name, "field 'magazines_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.index_logo, "field 'index_logo' and method 'btnClick'");
    target.index_logo = view;
    indexLogo = view;
    view.setOnClickListener(new MainBakClickListener3(this, target));
    target.magazines_time = Utils.findRequiredViewAsType(source, R.id.magazines_time, "field 'magazines_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_logo, "field 'text_logo' and method 'btnClick'");
    target.text_logo = view;
    textLogo = view;
    view.setOnClickListener(new MainBakClickListener4(this, target));
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
    target.magazinesImg = Utils.findRequiredViewAsType(source, R.id.magazines_img, "field 'magazinesImg'", CustomRoundAngleImageView.class);
    target.articleList = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'articleList'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.bird_tips_view = Utils.findRequiredView(source, R.id.bird_tips_view, "field 'bird_tips_view'");
    target.tips1 = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'tips1'", TextView.class);
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_copy, "field 'share_copy' and method 'btnClick'");
    // share_copy is both a typed ImageView field and a click source, so it is found as a plain
    // View and then cast.
    target.share_copy = Utils.castView(view, R.id.share_copy, "field 'share_copy'", ImageView.class);
    shareCopy = view;
    view.setOnClickListener(new MainBakClickListener5(this, target));
    target.mLvArticle = Utils.findRequiredViewAsType(source, R.id.index_list, "field 'mLvArticle'", RecyclerView.class);
    // From here on, the ids have only click bindings and no field on the activity.
    view = Utils.findRequiredView(source, R.id.magazines_text_view, "method 'btnClick'");
    magazinesTextView = view;
    view.setOnClickListener(new MainBakClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.share_close, "method 'btnClick'");
    shareClose = view;
    view.setOnClickListener(new MainBakClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.share_more, "method 'btnClick'");
    shareMore = view;
    view.setOnClickListener(new MainBakClickListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'btnClick'");
    shareWx = view;
    view.setOnClickListener(new MainBakClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'btnClick'");
    shareSina = view;
    view.setOnClickListener(new MainBakClickListenerC(this, target));
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'btnClick'");
    shareQq = view;
    view.setOnClickListener(new MainBakClickListenerD(this, target));
    view = Utils.findRequiredView(source, R.id.second_floor_content, "method 'btnClick'");
    secondFloorContent = view;
    view.setOnClickListener(new MainBakClickListenerE(this, target));
    view = Utils.findRequiredView(source, R.id.share_moments, "method 'btnClick'");
    shareMoments = view;
    view.setOnClickListener(new MainBakClickListenerF(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBakActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the first call is the only one that gets
    // past the check.
    this.target = null;

    // Nulls every view field on the activity so it no longer holds views from this layout.
    target.mainRefresh = null;
    target.viewShare = null;
    target.viewCover = null;
    target.coverShare = null;
    target.magazines_name = null;
    target.index_logo = null;
    target.magazines_time = null;
    target.text_logo = null;
    target.header = null;
    target.magazinesImg = null;
    target.articleList = null;
    target.scrollView = null;
    target.bird_tips_view = null;
    target.tips1 = null;
    target.tips2 = null;
    target.share_copy = null;
    target.mLvArticle = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // back into the activity.
    viewCover.setOnClickListener(null);
    viewCover = null;
    coverShare.setOnClickListener(null);
    coverShare = null;
    indexLogo.setOnClickListener(null);
    indexLogo = null;
    textLogo.setOnClickListener(null);
    textLogo = null;
    shareCopy.setOnClickListener(null);
    shareCopy = null;
    magazinesTextView.setOnClickListener(null);
    magazinesTextView = null;
    shareClose.setOnClickListener(null);
    shareClose = null;
    shareMore.setOnClickListener(null);
    shareMore = null;
    shareWx.setOnClickListener(null);
    shareWx = null;
    shareSina.setOnClickListener(null);
    shareSina = null;
    shareQq.setOnClickListener(null);
    shareQq = null;
    secondFloorContent.setOnClickListener(null);
    secondFloorContent = null;
    shareMoments.setOnClickListener(null);
    shareMoments = null;
  }
}
