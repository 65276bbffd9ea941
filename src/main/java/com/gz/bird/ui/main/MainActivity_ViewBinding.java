/*
 * Binds views from MainActivity's layout to the activity's fields and attaches a click listener to
 * fourteen of them. The constructor looks up each id in the source view, which is the window's
 * decor view by default, and assigns the result to the matching activity field. It also stores
 * every view that gets a listener in a field of this binding. unbind() undoes this: it nulls the
 * fifteen activity fields, removes each listener and drops the stored views. unbind() must run
 * once, after construction has finished, and a second call throws.
 */
package com.gz.bird.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;
import com.gz.common.BirdSmart;
import com.gz.common.CustomRoundAngleImageView;
import com.scwang.smart.refresh.header.TwoLevelHeader;

import app.index.ui.MainButtonClickListener2;
import app.index.ui.MainButtonClickListener4;
import app.index.ui.MainButtonClickListener7;
import app.index.ui.MainButtonClickListener3;
import app.index.ui.ActivityBtnClickListener2;
import app.index.ui.MainButtonClickListener8;
import app.index.ui.MainButtonClickListener6;
import app.index.ui.ActivityBtnClickListener3;
import app.index.ui.MainButtonClickListener9;
import app.index.ui.ActivityBtnClickListener;
import app.index.ui.MainButtonClickListener11;
import app.index.ui.MainButtonClickListener10;
import app.index.ui.MainButtonClickListener5;
import app.index.ui.MainButtonClickListener1;

/**
 * 杂志
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    public MainActivity activity;
    /**
     * Each view given a click listener is kept here so unbind can detach it.
     */
    public View view_cover;
    public View view_cover_share;
    public View view_profile;
    public View view_index_logo;
    public View view_text_logo;
    public View view_share_copy;
    public View view_magazines_text;
    public View view_share_close;
    public View view_share_more;
    public View view_share_wx;
    public View view_share_sina;
    public View view_share_qq;
    public View view_second_content;
    public View view_share_moments;


    @UiThread
    public MainActivity_ViewBinding(MainActivity activity) {
        // Binds against the window's decor view, so the activity's layout must already be in the
        // window or the first required lookup throws.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity activity, View source) {
        this.activity = activity;
        // findRequiredView throws with this description when the id is absent, so a layout missing
        // any of these ids fails here during construction rather than later as a null view.
        activity.viewShare = Utils.findRequiredView(source, R.id.view_share, "field 'viewShare'");
        //封面
        View coverView = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover' and method 'btnClick'");
        activity.viewCover = coverView;
        view_cover = coverView;
        // Each clickable view gets its own listener class, and every one is built with this
        // binding and the activity.
        coverView.setOnClickListener(new MainButtonClickListener1(this, activity));
        //封面分享
        View coverShareView = Utils.findRequiredView(source, R.id.cover_share, "field 'coverShare' and method 'btnClick'");
        activity.coverShare = coverShareView;
        view_cover_share = coverShareView;
        coverShareView.setOnClickListener(new MainButtonClickListener2(this, activity));
        //内容列表
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'recyclerView'", RecyclerView.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BirdSmart.class);
        activity.twoLevelHeader = Utils.findRequiredViewAsType(source, R.id.twoHeader, "field 'twoLevelHeader'", TwoLevelHeader.class);
        View profileView = Utils.findRequiredView(source, R.id.profile, "field 'profile' and method 'btnClick'");
        activity.profile = profileView;
        view_profile = profileView;
        profileView.setOnClickListener(new MainButtonClickListener3(this, activity));
        activity.header_view = Utils.findRequiredView(source, R.id.header_view, "field 'header_view'");
        activity.magazines_name = Utils.findRequiredViewAsType(source, R.id.magazines_name, "field 'magazines_name'", TextView.class);
        View indexLogoView = Utils.findRequiredView(source, R.id.index_logo, "field 'index_logo' and method 'btnClick'");
        activity.index_logo = indexLogoView;
        view_index_logo = indexLogoView;
        indexLogoView.setOnClickListener(new MainButtonClickListener4(this, activity));
        activity.magazines_time = Utils.findRequiredViewAsType(source, R.id.magazines_time, "field 'magazines_time'", TextView.class);
        View textLogoView = Utils.findRequiredView(source, R.id.text_logo, "field 'text_logo' and method 'btnClick'");
        activity.text_logo = textLogoView;
        view_text_logo = textLogoView;
        textLogoView.setOnClickListener(new MainButtonClickListener5(this, activity));
        activity.magazinesImg = Utils.findRequiredViewAsType(source, R.id.magazines_img, "field 'magazinesImg'", CustomRoundAngleImageView.class);
        activity.articleList = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'articleList'", TextView.class);
        //分享的按钮
        View shareCopyView = Utils.findRequiredView(source, R.id.share_copy, "field 'share_copy' and method 'btnClick'");
        // share_copy is first fetched untyped so the plain View can be kept for unbind; castView
        // then checks that it is an ImageView before the typed activity field is set.
        activity.share_copy = Utils.castView(shareCopyView, R.id.share_copy, "field 'share_copy'", ImageView.class);
        view_share_copy = shareCopyView;
        shareCopyView.setOnClickListener(new MainButtonClickListener6(this, activity));
        // One local is reused for views that only need a click listener. The activity gets no
        // field for them, so each is stored in its own binding field before the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.magazines_text_view, "method 'btnClick'");
        view_magazines_text = view;
        view.setOnClickListener(new MainButtonClickListener7(this, activity));
        //关闭
        view = Utils.findRequiredView(source, R.id.share_close, "method 'btnClick'");
        view_share_close = view;
        view.setOnClickListener(new MainButtonClickListener8(this, activity));
        //更多
        view = Utils.findRequiredView(source, R.id.share_more, "method 'btnClick'");
        view_share_more = view;
        view.setOnClickListener(new MainButtonClickListener9(this, activity));
        //微信
        view = Utils.findRequiredView(source, R.id.share_wx, "method 'btnClick'");
        view_share_wx = view;
        view.setOnClickListener(new MainButtonClickListener10(this, activity));
        //微博
        view = Utils.findRequiredView(source, R.id.share_sina, "method 'btnClick'");
        view_share_sina = view;
        view.setOnClickListener(new MainButtonClickListener11(this, activity));
        //qq
        view = Utils.findRequiredView(source, R.id.share_qq, "method 'btnClick'");
        view_share_qq = view;
        view.setOnClickListener(new ActivityBtnClickListener(this, activity));
        //二楼点击事件
        view = Utils.findRequiredView(source, R.id.second_floor_content, "method 'btnClick'");
        view_second_content = view;
        view.setOnClickListener(new ActivityBtnClickListener2(this, activity));
        //朋友圈
        view = Utils.findRequiredView(source, R.id.share_moments, "method 'btnClick'");
        view_share_moments = view;
        view.setOnClickListener(new ActivityBtnClickListener3(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is copied to a local so its fields can still be cleared after this.activity
        // is set to null.
        MainActivity activity = this.activity;
        if(activity == null){
            // Guards against a second unbind, which would otherwise reach the already-nulled view
            // fields below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this first marks the binding as spent, so any later call stops at the guard
        // above.
        this.activity = null;
        // Clearing the activity's fields leaves it holding no views from this layout after unbind.
        activity.viewShare = null;

        activity.viewCover = null;
        activity.coverShare = null;

        activity.recyclerView = null;
        activity.refreshLayout = null;
        activity.twoLevelHeader = null;

        activity.profile = null;

        activity.header_view = null;
        activity.magazines_name = null;

        activity.index_logo = null;
        activity.magazines_time = null;

        activity.text_logo = null;
        activity.magazinesImg = null;

        activity.articleList = null;
        activity.share_copy = null;

        // The view fields are used without null checks. That holds because the constructor throws
        // on any missing view, so a binding that exists has all fourteen set. Removing the
        // listener means a later click no longer reaches the listener built with this binding and
        // the activity.
        view_cover.setOnClickListener(null);
        view_cover = null;

        view_cover_share.setOnClickListener(null);
        view_cover_share = null;

        view_profile.setOnClickListener(null);
        view_profile = null;

        view_index_logo.setOnClickListener(null);
        view_index_logo = null;

        view_text_logo.setOnClickListener(null);
        view_text_logo = null;

        view_share_copy.setOnClickListener(null);
        view_share_copy = null;

        view_magazines_text.setOnClickListener(null);
        view_magazines_text = null;

        view_share_close.setOnClickListener(null);
        view_share_close = null;

        view_share_more.setOnClickListener(null);
        view_share_more = null;

        view_share_wx.setOnClickListener(null);
        view_share_wx = null;

        view_share_sina.setOnClickListener(null);
        view_share_sina = null;

        view_share_qq.setOnClickListener(null);
        view_share_qq = null;

        view_second_content.setOnClickListener(null);
        view_second_content = null;

        view_share_moments.setOnClickListener(null);
        view_share_moments = null;
    }
}
