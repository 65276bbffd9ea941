/*
 * Forwards clicks to AuthorActivity.viewClick; the butterknife base class drops rapid repeat
 * clicks before doClick runs.
 */
package app.index.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.main.AuthorActivity;
import com.gz.bird.ui.main.AuthorActivity_ViewBinding;

public class AuthorClickListener extends DebouncingOnClickListener {
    public final AuthorActivity_ViewBinding binding;
    public final AuthorActivity activity;

    public AuthorClickListener(AuthorActivity_ViewBinding binding, AuthorActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, since viewClick takes no arguments.
        activity.viewClick();
    }
}
