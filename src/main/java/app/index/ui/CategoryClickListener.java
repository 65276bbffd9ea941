/*
 * Forwards clicks to CategoryActivity.viewClick; the butterknife base class drops rapid repeat
 * clicks before doClick runs.
 */
package app.index.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.main.CategoryActivity;
import com.gz.bird.ui.main.CategoryActivity_ViewBinding;

public class CategoryClickListener extends DebouncingOnClickListener {
    public final CategoryActivity_ViewBinding binding;
    public final CategoryActivity activity;

    public CategoryClickListener(CategoryActivity_ViewBinding binding, CategoryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, since viewClick takes no arguments.
        activity.viewClick();
    }
}
