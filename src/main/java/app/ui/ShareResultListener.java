/*
 * Share result listener that logs each callback and closes the share activity. It closes at once
 * on result, error or cancel, and also schedules a close once sharing starts.
 */
package app.ui;

import com.gz.base.util.log.Logger;
import com.gz.common.ShareActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareResultListener implements UMShareListener {
    public final ShareActivity activity;

    public ShareResultListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Logger.log(Logger.TAG,"onStart");

        // Queued on the activity's handler, this closes the activity 10000 ms after the start even
        // if no other callback arrives.
        activity.handler.postDelayed(new FinishActivityRunnable(this), 10000);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Logger.log(Logger.TAG,"onResult");

        activity.finish();

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The message is appended right after "error" with no space, so "timeout" logs
        // "errortimeout" and a null message logs "errornull".
        StringBuilder builder = (new StringBuilder()).append("error");
        String msg = builder.append(throwable.getMessage()).toString();

        Logger.log(Logger.TAG,msg);

        activity.finish();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Logger.log(Logger.TAG,"onCancel");

        activity.finish();
    }
}
