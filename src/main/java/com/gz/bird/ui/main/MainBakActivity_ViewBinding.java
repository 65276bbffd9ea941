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

  public View viewCover7599;

  public View coverShare7599;

  public View indexLogo7599;

  public View textLogo7599;

  public View shareCopy7599;

  public View magazinesTextView7599;

  public View shareClose7599;

  public View shareMore7599;

  public View shareWx7599;

  public View shareSina7599;

  public View shareQq7599;

  public View secondFloorContent7599;

  public View shareMoments7599;

  @UiThread
  public MainBakActivity_ViewBinding(MainBakActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainBakActivity_ViewBinding(final MainBakActivity target, View source) {
    this.target = target;

    View view;
    target.mainRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mainRefresh'", SmartRefreshLayout.class);
    target.viewShare = Utils.findRequiredView(source, R.id.view_share, "field 'viewShare'");
    view = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover' and method 'btnClick'");
    target.viewCover = view;
    viewCover7599 = view;
    view.setOnClickListener(new MainBakClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.cover_share, "field 'coverShare' and method 'btnClick'");
    target.coverShare = view;
    coverShare7599 = view;
    view.setOnClickListener(new MainBakClickListener2(this, target));
    target.magazines_name = Utils.findRequiredViewAsType(source, R.id.magazines_name, "field 'magazines_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.index_logo, "field 'index_logo' and method 'btnClick'");
    target.index_logo = view;
    indexLogo7599 = view;
    view.setOnClickListener(new MainBakClickListener3(this, target));
    target.magazines_time = Utils.findRequiredViewAsType(source, R.id.magazines_time, "field 'magazines_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_logo, "field 'text_logo' and method 'btnClick'");
    target.text_logo = view;
    textLogo7599 = view;
    view.setOnClickListener(new MainBakClickListener4(this, target));
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
    target.magazinesImg = Utils.findRequiredViewAsType(source, R.id.magazines_img, "field 'magazinesImg'", CustomRoundAngleImageView.class);
    target.articleList = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'articleList'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.bird_tips_view = Utils.findRequiredView(source, R.id.bird_tips_view, "field 'bird_tips_view'");
    target.tips1 = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'tips1'", TextView.class);
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_copy, "field 'share_copy' and method 'btnClick'");
    target.share_copy = Utils.castView(view, R.id.share_copy, "field 'share_copy'", ImageView.class);
    shareCopy7599 = view;
    view.setOnClickListener(new MainBakClickListener5(this, target));
    target.mLvArticle = Utils.findRequiredViewAsType(source, R.id.index_list, "field 'mLvArticle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.magazines_text_view, "method 'btnClick'");
    magazinesTextView7599 = view;
    view.setOnClickListener(new MainBakClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.share_close, "method 'btnClick'");
    shareClose7599 = view;
    view.setOnClickListener(new MainBakClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.share_more, "method 'btnClick'");
    shareMore7599 = view;
    view.setOnClickListener(new MainBakClickListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'btnClick'");
    shareWx7599 = view;
    view.setOnClickListener(new MainBakClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'btnClick'");
    shareSina7599 = view;
    view.setOnClickListener(new MainBakClickListenerC(this, target));
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'btnClick'");
    shareQq7599 = view;
    view.setOnClickListener(new MainBakClickListenerD(this, target));
    view = Utils.findRequiredView(source, R.id.second_floor_content, "method 'btnClick'");
    secondFloorContent7599 = view;
    view.setOnClickListener(new MainBakClickListenerE(this, target));
    view = Utils.findRequiredView(source, R.id.share_moments, "method 'btnClick'");
    shareMoments7599 = view;
    view.setOnClickListener(new MainBakClickListenerF(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBakActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    viewCover7599.setOnClickListener(null);
    viewCover7599 = null;
    coverShare7599.setOnClickListener(null);
    coverShare7599 = null;
    indexLogo7599.setOnClickListener(null);
    indexLogo7599 = null;
    textLogo7599.setOnClickListener(null);
    textLogo7599 = null;
    shareCopy7599.setOnClickListener(null);
    shareCopy7599 = null;
    magazinesTextView7599.setOnClickListener(null);
    magazinesTextView7599 = null;
    shareClose7599.setOnClickListener(null);
    shareClose7599 = null;
    shareMore7599.setOnClickListener(null);
    shareMore7599 = null;
    shareWx7599.setOnClickListener(null);
    shareWx7599 = null;
    shareSina7599.setOnClickListener(null);
    shareSina7599 = null;
    shareQq7599.setOnClickListener(null);
    shareQq7599 = null;
    secondFloorContent7599.setOnClickListener(null);
    secondFloorContent7599 = null;
    shareMoments7599.setOnClickListener(null);
    shareMoments7599 = null;
  }
}
