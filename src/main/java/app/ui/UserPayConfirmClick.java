/*
 * Debounced click listener for a UserPayActivity button: rapid repeat taps are dropped, and each
 * accepted tap passes the tapped view to the activity's btnClick.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.UserPayActivity;
import com.gz.common.UserPayActivity_ViewBinding;

public class UserPayConfirmClick extends DebouncingOnClickListener {
    public final UserPayActivity_ViewBinding binding;
    public final UserPayActivity activity;
    public UserPayConfirmClick(UserPayActivity_ViewBinding binding, UserPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.btnClick(view);
    }
}
