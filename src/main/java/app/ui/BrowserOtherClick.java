/*
 * Debounced click listener built with a BrowserOtherActivity view binding. The butterknife base
 * class drops rapid repeat taps, and each tap that gets through hands the tapped view to the
 * activity's viewClick handler.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.BrowserOtherActivity;
import com.gz.common.BrowserOtherActivity_ViewBinding;

public class BrowserOtherClick extends  DebouncingOnClickListener {
    public final BrowserOtherActivity_ViewBinding binding;
    public final BrowserOtherActivity activity;
    public BrowserOtherClick(BrowserOtherActivity_ViewBinding binding, BrowserOtherActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.viewClick(view);
    }
}
