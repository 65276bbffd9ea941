/*
 * Connects MainWithClickActivity to its layout: it finds each view in a source tree, stores it in
 * the activity's matching field, and attaches a separate listener object to each clickable one.
 * References to clickable views are also kept in this object, so unbind can detach their listeners
 * after clearing the activity's fields. A binding can be cleared only once; a second unbind
 * throws.
 */
package com.gz.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;
import com.scwang.smart.refresh.header.TwoLevelHeader;

import app.ui.MainClickListener;
import app.ui.MainClickListenerA;
import app.ui.MainClickListenerB;
import app.ui.MainClickListenerC;
import app.ui.MainClickListenerD;
import app.ui.MainClickListenerE;
import app.ui.MainClickListenerF;
import app.ui.MainClickListenerG;
import app.ui.MainClickListenerH;
import app.ui.MainClickListenerI;
import app.ui.MainClickListenerJ;
import app.ui.MainClickListenerAlt;

/**
 * Holds the activity and every view it sets a click listener on.
 */
public class MainWithClickActivity_ViewBinding implements Unbinder {
    public MainWithClickActivity target;

    /**
     * Kept only for views with a listener; views without one, such as viewShare, need no reference
     * here.
     */
    public View viewCover;
    public View coverShare;
    public View profile;
    public View index_logo;
    public View text_logo;
    public View magazines_text_view;
    public View share_close;
    public View share_more;
    public View share_wx;
    public View share_sina;
    public View share_qq;
    public View share_copy;
    public View second_floor_content;
    public View share_moments;

    @UiThread
    public MainWithClickActivity_ViewBinding(MainWithClickActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainWithClickActivity_ViewBinding(final MainWithClickActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent, naming the quoted field in the message.
        target.viewShare = Utils.findRequiredView(source, R.id.view_share, "field 'viewShare'");
        // One local variable is reused for each clickable view: stored in the activity, kept here,
        // then given its listener.
        View view = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover' and method 'btnClick'");
        target.viewCover = view;
        viewCover = view;
        view.setOnClickListener(new MainClickListenerC(this, target));
        view = Utils.findRequiredView(source, R.id.cover_share, "field 'coverShare' and method 'btnClick'");
        target.coverShare = view;
        coverShare = view;
        view.setOnClickListener(new MainClickListenerD(this, target));
        // findRequiredViewAsType also casts, and fails if the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BirdSmart.class);
        target.twoLevelHeader = Utils.findRequiredViewAsType(source, R.id.twoHeader, "field 'twoLevelHeader'", TwoLevelHeader.class);
        view = Utils.findRequiredView(source, R.id.profile, "field 'profile' and method 'btnClick'");
        target.profile = view;
        profile = view;
        view.setOnClickListener(new MainClickListenerE(this, target));
        target.header_view = Utils.findRequiredView(source, R.id.header_view, "field 'header_view'");
        target.magazines_name = Utils.findRequiredViewAsType(source, R.id.magazines_name, "field 'magazines_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.index_logo, "field 'index_logo' and method 'btnClick'");
        target.index_logo = view;
        index_logo = view;
        view.setOnClickListener(new MainClickListenerF(this, target));
        target.magazines_time = Utils.findRequiredViewAsType(source, R.id.magazines_time, "field 'magazines_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_logo, "field 'text_logo' and method 'btnClick'");
        target.text_logo = view;
        text_logo = view;
        view.setOnClickListener(new MainClickListenerG(this, target));
        target.magazinesImg = Utils.findRequiredViewAsType(source, R.id.magazines_img, "field 'magazinesImg'", CustomRoundAngleImageView.class);
        target.articleList = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'articleList'", TextView.class);
        // These views are only clickable targets; the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.magazines_text_view, "method 'btnClick'");
        magazines_text_view = view;
        view.setOnClickListener(new MainClickListenerH(this, target));
        view = Utils.findRequiredView(source, R.id.share_close, "method 'btnClick'");
        share_close = view;
        view.setOnClickListener(new MainClickListenerI(this, target));
        view = Utils.findRequiredView(source, R.id.share_more, "method 'btnClick'");
        share_more = view;
        view.setOnClickListener(new MainClickListenerJ(this, target));
        view = Utils.findRequiredView(source, R.id.share_wx, "method 'btnClick'");
        share_wx = view;
        view.setOnClickListener(new MainClickListenerAlt(this, target));
        view = Utils.findRequiredView(source, R.id.share_sina, "method 'btnClick'");
        share_sina = view;
        view.setOnClickListener(new MainClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.share_qq, "method 'btnClick'");
        share_qq = view;
        view.setOnClickListener(new MainClickListenerA(this, target));
        view = Utils.findRequiredView(source, R.id.share_copy, "method 'btnClick'");
        share_copy = view;
        view.setOnClickListener(new MainClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.second_floor_content, "method 'btnClick'");
        second_floor_content = view;
        view.setOnClickListener(new MainClickListenerA(this, target));
        view = Utils.findRequiredView(source, R.id.share_moments, "method 'btnClick'");
        share_moments = view;
        // Each listener receives this binding and the activity.
        view.setOnClickListener(new MainClickListenerB(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target first lets the null check detect a binding that was already cleared.
        MainWithClickActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second call fails at the check above.
        this.target = null;

        // Activity fields are nulled so the activity keeps no view references after unbinding.
        target.viewShare = null;
        target.viewCover = null;
        target.coverShare = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.twoLevelHeader = null;
        target.profile = null;
        target.header_view = null;
        target.magazines_name = null;
        target.index_logo = null;
        target.magazines_time = null;
        target.text_logo = null;
        target.magazinesImg = null;
        target.articleList = null;

        // Each listener is removed before the reference is dropped, so the view no longer calls
        // back into the activity.
        viewCover.setOnClickListener(null);
        viewCover = null;
        coverShare.setOnClickListener(null);
        coverShare = null;
        profile.setOnClickListener(null);
        profile = null;
        index_logo.setOnClickListener(null);
        index_logo = null;
        text_logo.setOnClickListener(null);
        text_logo = null;
        magazines_text_view.setOnClickListener(null);
        magazines_text_view = null;
        share_close.setOnClickListener(null);
        share_close = null;
        share_more.setOnClickListener(null);
        share_more = null;
        share_wx.setOnClickListener(null);
        share_wx = null;
        share_sina.setOnClickListener(null);
        share_sina = null;
        share_qq.setOnClickListener(null);
        share_qq = null;
        share_copy.setOnClickListener(null);
        share_copy = null;
        second_floor_content.setOnClickListener(null);
        second_floor_content = null;
        share_moments.setOnClickListener(null);
        share_moments = null;
    }
}
