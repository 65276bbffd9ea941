/*
 * Binds CategoryActivity's views and back button to a layout, after the base binding has wired the
 * share button. The one-argument form uses the window's decor view. The two-argument form finds
 * each required view by id and stores it into the activity's fields, and a listener on iv_back
 * calls into the activity. unbind first clears those fields and the listener, then lets the
 * superclass release the share button, and it fails if it is called a second time.
 */
package com.gz.bird.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.gz.bird.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.index.ui.CategoryClickListener;

public class CategoryActivity_ViewBinding extends BaseShareActivity_ViewBinding{

    /**
     * A separate field from the base class's target, which each unbind clears independently.
     */
    public CategoryActivity target;

    public View backView;

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        CategoryActivity target = this.target;
        // A second unbind ends here with an exception, because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.info = null;
        target.title = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        // Every field the constructor filled is nulled so the activity no longer holds views.
        target.underLine = null;

        backView.setOnClickListener(null);
        backView = null;

        // Last step, so the base class releases iv_share after this class's views.
        super.unbind();
    }

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target, View source){
        // The base constructor needs iv_share in the layout, along with the ids below.
        super(target, source);
        this.target = target;

        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'title'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.author_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'recyclerView'", RecyclerView.class);
        // underLine is bound as a plain View, so no type check is applied to it.
        target.underLine = Utils.findRequiredView(source, R.id.under_line, "field 'underLine'");

        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
        // The listener is built from this binding and the activity.
        backView.setOnClickListener(new CategoryClickListener(this, target));
    }
}
