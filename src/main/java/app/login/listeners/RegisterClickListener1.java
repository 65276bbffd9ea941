/*
 * Passes a debounced click on a register screen view to the activity's btnClick, which picks the
 * action from the view.
 */
package app.login.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.login.RegisterActivity;
import com.gz.bird.ui.login.RegisterActivity_ViewBinding;

public class RegisterClickListener1 extends DebouncingOnClickListener {
    public final RegisterActivity_ViewBinding viewBinding;
    public final RegisterActivity activity;

    public RegisterClickListener1(RegisterActivity_ViewBinding viewBinding, RegisterActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    /**
     * Only clicks that get past the base class's repeat filter arrive here.
     */
    @Override
    public void doClick(View view) {
        activity.btnClick(view);
    }
}
