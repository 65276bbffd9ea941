/*
 * Forwards clicks to BaseShareActivity.shareClick; the butterknife base class drops rapid repeat
 * clicks before doClick runs.
 */
package app.index.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.main.BaseShareActivity;
import com.gz.bird.ui.main.BaseShareActivity_ViewBinding;

public class ShareClickListener extends DebouncingOnClickListener {
    public final BaseShareActivity_ViewBinding binding;
    public final BaseShareActivity activity;

    public ShareClickListener(BaseShareActivity_ViewBinding binding, BaseShareActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, since shareClick takes no arguments.
        activity.shareClick();
    }
}
