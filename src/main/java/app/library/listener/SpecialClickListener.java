/*
 * Debounced click handler that calls the special activity's viewClick without passing the view, so
 * every bound view triggers the same action. The stored binding is not used here.
 */
package app.library.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.library.SpecialActivity;
import com.gz.bird.ui.library.SpecialActivity_ViewBinding;

public class SpecialClickListener extends DebouncingOnClickListener {
    public final SpecialActivity_ViewBinding binding;
    public final SpecialActivity activity;
    public SpecialClickListener(SpecialActivity_ViewBinding binding, SpecialActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        this.activity.viewClick();
    }
}
