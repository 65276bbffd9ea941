/*
 * Sends debounced clicks from a bind-phone screen view to the activity's single btnClick method,
 * so all clicks on that screen go through one handler.
 */
package app.login.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.login.BindPhoneActivity;
import com.gz.bird.ui.login.BindPhoneActivity_ViewBinding;

public class BindPhoneClickListener5 extends DebouncingOnClickListener {
    public final BindPhoneActivity_ViewBinding viewBinding;
    public final BindPhoneActivity activity;

    public BindPhoneClickListener5(BindPhoneActivity_ViewBinding viewBinding, BindPhoneActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    /**
     * Called by the base class only for a click that is not a rapid repeat.
     */
    @Override
    public void doClick(View view) {
        activity.btnClick(view);
    }
}
