/*
 * Forwards clicks to MainBakActivity.btnClick and passes on the clicked view, so the one handler
 * receives whichever view was tapped; the butterknife base class drops rapid repeat clicks.
 */
package app.index.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.main.MainBakActivity;
import com.gz.bird.ui.main.MainBakActivity_ViewBinding;

public class MainBakClickListenerE extends DebouncingOnClickListener {
    public final MainBakActivity_ViewBinding binding;
    public final MainBakActivity activity;

    public MainBakClickListenerE(MainBakActivity_ViewBinding binding, MainBakActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.btnClick(view);
    }
}
