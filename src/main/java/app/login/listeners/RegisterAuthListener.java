/*
 * Called by the Umeng social SDK during third-party authorisation on the register screen. On
 * success it gathers the platform's login type, account id, name and the screen's opType into a
 * Bundle and opens BindPhoneActivity with it. Start and cancel do nothing, and errors are only
 * logged.
 */
package app.login.listeners;

import android.os.Bundle;

import com.gz.base.util.log.Logger;
import com.gz.bird.ui.login.BindPhoneActivity;
import com.gz.bird.ui.login.RegisterActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Registering with a third-party account: once the platform has authorised, the account is bound
 * to a phone number on BindPhoneActivity (which registers it through social_register).
 */
public class RegisterAuthListener implements UMAuthListener {
    public final RegisterActivity activity;

    public RegisterAuthListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // Without data nothing opens and the user stays on the register screen.
        if (data != null) {
            Bundle bundle = new Bundle();
            // login type sent to the server, chosen by the platform
            switch (platform) {
                case SINA:
                    bundle.putString("type", "3");
                    break;
                case QQ:
                    bundle.putString("type", "2");
                    break;
                case WEIXIN:
                    bundle.putString("type", "1");
                    break;
            }
            bundle.putString("", "" + data.get("uid"));
            // The concatenation stores a missing name as the text "null" rather than leaving the
            // extra null.
            bundle.putString("username", "" + data.get("name"));
            // Passes the register screen's current opType through unchanged.
            bundle.putInt("opType", RegisterActivity.getOpType(activity));
            BindPhoneActivity.start(activity, bundle);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
        throwable.printStackTrace();
        Logger.log(Logger.TAG, "onError: " + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }
}
