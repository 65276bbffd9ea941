/*
 * Debounced click listener that routes clicks on MainBakActivity views to the activity's btnClick
 * method.
 */
package app.index.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.main.MainBakActivity;
import com.gz.bird.ui.main.MainBakActivity_ViewBinding;

public class MainBakClickListener3 extends DebouncingOnClickListener{
    public final MainBakActivity_ViewBinding binding;
    public final MainBakActivity activity;

    public MainBakClickListener3(MainBakActivity_ViewBinding binding, MainBakActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view goes through as is, so btnClick must decide by the view what to do.
        activity.btnClick(view);
    }
}
