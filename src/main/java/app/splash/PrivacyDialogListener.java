/*
 * Handles the first privacy dialog on the splash screen. Cancel finishes the activity. Confirm
 * saves consent, initializes the app's SDKs and closes this dialog. It then opens a follow-up
 * dialog whose buttons are handled by PrivacyDialogButtonListener.
 */
package app.splash;

import android.app.Dialog;
import android.view.View;

import com.gz.bird.R;
import com.gz.bird.SplashActivity;
import com.gz.common.APP;

import app.util.SpUtils;
import lib.dialog.CommonDialog;

public class PrivacyDialogListener implements CommonDialog.OnDialogClickListener {
    public final SplashActivity activity;
    
    public PrivacyDialogListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
    
    @Override
    public void onClick(View view, CommonDialog privacyDialog) {
        int id = view.getId();
        if (id != R.id.tv_cancel) {
            if (id == R.id.tv_confirm) {
                // The consent flag is stored before the SDK initialization runs.
                SpUtils.put("privacy", true);
                APP.appInstance.initSdks();
                privacyDialog.dismiss();
                Dialog dialog = new CommonDialog(this.activity, R.layout.dialog_right, R.style.LDialog).init().setBgRadius(8).setDismissView(R.id.tv_cancel).setAnimationStyle(R.style.dialog_center_animation).setOnViewsClickListener(new PrivacyDialogButtonListener(this), new int[]{R.id.tv_confirm, R.id.tv_cancel});
                // Touching outside cannot close the follow-up dialog, so the user must pick one of
                // its buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else {
            // Declining closes the splash activity without saving consent.
            this.activity.finish();
        }
    }
}
