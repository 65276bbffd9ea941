/*
 * Debounced click handler that forwards the clicked view to the author search activity's btnClick.
 * The Butter Knife base class does the debouncing and then calls doClick. The binding reference is
 * stored but never read in this class.
 */
package app.library.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.library.AuthorSearchActivity;
import com.gz.bird.ui.library.AuthorSearchActivity_ViewBinding;

public class AuthorSearchClickListener extends DebouncingOnClickListener {
    public final AuthorSearchActivity_ViewBinding binding;
    public final AuthorSearchActivity activity;
    public AuthorSearchClickListener(AuthorSearchActivity_ViewBinding binding, AuthorSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        this.activity.btnClick(view);
    }
}
