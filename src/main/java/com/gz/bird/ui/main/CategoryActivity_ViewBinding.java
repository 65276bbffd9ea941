package com.gz.bird.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.gz.bird.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.index.ui.CategoryClickListener;

/**
 * Binds the category page's views and back button; the base class binds the share button.
 */
public class CategoryActivity_ViewBinding extends BaseShareActivity_ViewBinding{

    public CategoryActivity target3;

    public View backView;

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target3) {
        // The window's decor view is the root for every lookup.
        this(target3, target3.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        CategoryActivity target3 = this.target3;
        // A second unbind throws; clearing target3 first marks the binding as released.
        if (target3 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target3 = null;

        target3.info = null;
        target3.title = null;
        target3.refreshLayout = null;
        target3.recyclerView = null;
        target3.underLine = null;

        backView.setOnClickListener(null);
        backView = null;

        // Runs last so the share button is released after this subclass's own bindings.
        super.unbind();
    }

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target3, View source){
        super(target3, source);
        this.target3 = target3;

        target3.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target3.title = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'title'", TextView.class);
        // The category layout reuses the author_refresh id for its refresh layout.
        target3.refreshLayout = Utils.findRequiredViewAsType(source, R.id.author_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target3.recyclerView = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'recyclerView'", RecyclerView.class);
        // Bound as a plain View, so only its presence is checked, not its type.
        target3.underLine = Utils.findRequiredView(source, R.id.under_line, "field 'underLine'");

        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
        // The back listener is kept in backView so unbind can detach it.
        backView.setOnClickListener(new CategoryClickListener(this, target3));
    }
}
