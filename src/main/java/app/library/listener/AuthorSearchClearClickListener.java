/*
 * Ties one bound view on the author search screen to its activity: the ButterKnife debouncing base
 * drops rapid repeat taps and calls doClick, so all click logic stays in btnClick, which tells the
 * views apart itself.
 */
package app.library.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.library.AuthorSearchActivity;
import com.gz.bird.ui.library.AuthorSearchActivity_ViewBinding;

/**
 * Debounced click handler; forwards the clicked view unchanged to the activity's shared btnClick
 * method.
 */
public class AuthorSearchClearClickListener extends DebouncingOnClickListener {
    public final AuthorSearchActivity_ViewBinding binding;
    public final AuthorSearchActivity activity;
    public AuthorSearchClearClickListener(AuthorSearchActivity_ViewBinding binding, AuthorSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        this.activity.btnClick(view);
    }
}
