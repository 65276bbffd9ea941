/*
 * Binds AuthorActivity's views and back button to a layout, on top of the share button that the
 * base binding wires. The one-argument constructor uses the window's decor view as the source. The
 * two-argument constructor first lets the superclass bind iv_share, then looks up each required
 * view by id and stores it into the activity's fields. unbind undoes this in reverse: it clears
 * this class's fields and listener first, then the superclass's.
 */
package com.gz.bird.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.gz.bird.R;
import com.gz.common.CustomRoundAngleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.index.ui.AuthorClickListener;

public class AuthorActivity_ViewBinding extends BaseShareActivity_ViewBinding{

    /**
     * Shadows the base class's target, so each class keeps and clears its own reference.
     */
    public AuthorActivity target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    public View backView;

    @UiThread
    public AuthorActivity_ViewBinding(AuthorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        AuthorActivity target = this.target;
        // A second unbind throws; clearing target first is what marks the binding as released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields lets the views be released even if the activity lives
        // on.
        target.info = null;
        target.img = null;
        target.name = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;

        // Called last so the share button is released after this class's own views.
        super.unbind();
    }

    @UiThread
    public AuthorActivity_ViewBinding(AuthorActivity target, View source){
        // The superclass has to find iv_share too, so the layout needs that id as well as those
        // below.
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails on a missing id or a wrong view type; the quoted text names
        // the field in that error.
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.author_img, "field 'img'", CustomRoundAngleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.author_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'recyclerView'", RecyclerView.class);

        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
        // The back view gets a listener built from this binding and the activity.
        backView.setOnClickListener(new AuthorClickListener(this, target));
    }
}
