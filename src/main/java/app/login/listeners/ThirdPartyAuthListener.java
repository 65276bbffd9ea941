/*
 * Receives the result of a third-party sign-in through UMAuthListener. On success it fills the
 * activity's socialParams with a login type, the user id and the nickname, then sends them to the
 * server through ApiEndpoints.socialLogin. Failures are logged, and start and cancel events are
 * ignored.
 */
package app.login.listeners;

import com.gz.base.util.log.Logger;
import com.gz.bird.ui.login.LoginActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.ui.ApiEndpoints;

import java.util.Map;

public class ThirdPartyAuthListener implements UMAuthListener {
    public final LoginActivity activity;

    public ThirdPartyAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // A null data map means nothing is sent.
        if (data != null) {
            // login type sent to the server, chosen by the platform
            switch (platform) {
                case SINA:
                    activity.socialParams.put("type", "3");
                    break;
                case QQ:
                    activity.socialParams.put("type", "2");
                    break;
                case WEIXIN:
                    activity.socialParams.put("type", "1");
                    break;
            }
            // Concatenating with an empty string turns a missing map entry into the text "null"
            // rather than a null value.
            activity.socialParams.put("", "" + data.get("uid"));
            activity.socialParams.put("nickname", "" + data.get("name"));
            // The activity is passed along, presumably so the result can reach it; socialParams is
            // the activity's own map, so its entries stay between attempts.
            ApiEndpoints.socialLogin(activity.socialParams, activity);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
        // Errors are only printed and logged. Nothing else changes on the screen.
        throwable.printStackTrace();
        Logger.log(Logger.TAG, "onError: " + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }
}
