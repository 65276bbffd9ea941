package app.splash;

import android.view.View;

import com.gz.bird.R;

public class PrivacyDialogButtonListener implements d.h.a.e_2.a_2 {
    public final PrivacyDialogListener owner;
    
    public PrivacyDialogButtonListener(PrivacyDialogListener privacyDialogListener) {
        this.owner = privacyDialogListener;
    }
    
    @Override
    public void a(View view, d.h.a.e_2 dialog) {
        int id = view.getId();
        // Cancel goes on to the environment check, confirm requests permissions, and any other id
        // only dismisses.
        if (id != R.id.tv_cancel) {
            if (id == R.id.tv_confirm) {
                this.owner.activity.requestPermissions();
            }
        } else {
            this.owner.activity.checkEnvironmentAndEnter();
        }
        dialog.dismiss();
    }
}
