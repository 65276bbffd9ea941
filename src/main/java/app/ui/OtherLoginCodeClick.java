/*
 * Debounced click listener for an OtherLoginActivity button: rapid repeat taps are dropped, and
 * each accepted tap calls the activity's codeBtnClick, which takes no view.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.OtherLoginActivity;
import com.gz.common.OtherLoginActivity_ViewBinding;

public class OtherLoginCodeClick extends  DebouncingOnClickListener {
    public final OtherLoginActivity_ViewBinding binding;
    public final OtherLoginActivity activity;
    public OtherLoginCodeClick(OtherLoginActivity_ViewBinding binding, OtherLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.codeBtnClick();
    }
}
