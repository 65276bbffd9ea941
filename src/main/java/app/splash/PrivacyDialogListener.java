package app.splash;

import android.app.Dialog;
import android.view.View;

import com.gz.bird.R;
import com.gz.bird.SplashActivity;
import com.gz.common.APP;

import app.util.SpUtils;

/**
 * First privacy prompt: cancel closes the splash activity, and confirm records consent before
 * opening a second prompt.
 */
public class PrivacyDialogListener implements d.h.a.e_2.a_2 {
    public final SplashActivity activity;
    
    public PrivacyDialogListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
    
    @Override
    public void a(View view, d.h.a.e_2 privacyDialog) {
        int id = view.getId();
        if (id != R.id.tv_cancel) {
            if (id == R.id.tv_confirm) {
                // Consent is saved before the SDKs are initialised.
                SpUtils.put("privacy", Boolean.valueOf(true));
                APP.instance2.initSdks();
                privacyDialog.dismiss();
                Dialog dialog = new d.h.a.e_2(this.activity, R.layout.dialog_right, com.liys.dialoglib.R.style.LDialog).a().e(8).g(R.id.tv_cancel).b(R.style.dialog_center_animation).a(new PrivacyDialogButtonListener(this), new int[]{R.id.tv_confirm, R.id.tv_cancel});
                // Touching outside cannot close the second prompt, so one of its buttons must be
                // chosen.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else {
            this.activity.finish();
        }
    }
}
