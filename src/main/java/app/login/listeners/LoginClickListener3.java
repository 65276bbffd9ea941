/*
 * Connects a login screen view to the activity's shared btnClick handler, with rapid repeat clicks
 * filtered by the base class.
 */
package app.login.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.login.LoginActivity;
import com.gz.bird.ui.login.LoginActivity_ViewBinding;

public class LoginClickListener3 extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding viewBinding;
    public final LoginActivity activity;

    public LoginClickListener3(LoginActivity_ViewBinding viewBinding, LoginActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    /**
     * The clicked view is passed on unchanged for the handler to branch on.
     */
    @Override
    public void doClick(View view) {
        activity.btnClick(view);
    }
}
