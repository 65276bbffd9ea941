/*
 * Handles the follow-up dialog shown after privacy consent: confirm requests permissions, and
 * cancel continues through checkEnvironmentAndEnter.
 */
package app.splash;

import android.view.View;

import com.gz.bird.R;

import lib.dialog.CommonDialog;

public class PrivacyDialogButtonListener implements CommonDialog.OnDialogClickListener {
    public final PrivacyDialogListener owner;
    
    public PrivacyDialogButtonListener(PrivacyDialogListener privacyDialogListener) {
        this.owner = privacyDialogListener;
    }
    
    @Override
    public void onClick(View view, CommonDialog dialog) {
        int id = view.getId();
        if (id != R.id.tv_cancel) {
            if (id == R.id.tv_confirm) {
                this.owner.activity.requestPermissions();
            }
        } else {
            this.owner.activity.checkEnvironmentAndEnter();
        }
        // Dismiss runs after every click, whichever branch ran.
        dialog.dismiss();
    }
}
