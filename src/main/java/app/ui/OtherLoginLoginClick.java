/*
 * Debounced click listener for an OtherLoginActivity button: rapid repeat taps are dropped, and
 * each accepted tap passes the tapped view to the activity's loginBtnClick.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.OtherLoginActivity;
import com.gz.common.OtherLoginActivity_ViewBinding;

public class OtherLoginLoginClick extends  DebouncingOnClickListener {
    public final OtherLoginActivity_ViewBinding binding;
    public final OtherLoginActivity activity;
    public OtherLoginLoginClick(OtherLoginActivity_ViewBinding binding, OtherLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.loginBtnClick(view);
    }
}
