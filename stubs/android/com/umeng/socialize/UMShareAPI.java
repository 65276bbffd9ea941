// Stand-in for the UMeng share SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Share and third-party sign-in. No platform can be reached here, so each share and each sign-in
 * reports an error to its listener on the main looper. A test may set shareSucceeds, or platformInfo
 * (the user data a sign-in returns), to make them succeed. Each share is kept in shares, in order.
 */
public class UMShareAPI {
    public static boolean shareSucceeds = false;
    public static Map<String, String> platformInfo = null;
    public static final List<ShareAction> shares = new ArrayList<>();
    /** UMeng's common SDK looks for this field to know that the share SDK is a recent one. */
    public static boolean isZyb;

    private static UMShareAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMShareConfig config;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The config is only stored in this stub and nothing reads it; UMeng's applies it to later
     * sign-ins.
     */
    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /**
     * Does nothing in this stub, unlike UMeng's, which passes the result to the platform handler
     * that opened the activity so that its listener gets answered.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Map<String, String> info = platformInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (info != null) {
                    listener.onComplete(platform, 2, info);   // 2: the SDK's ACTION_GET_PROFILE
                } else {
                    listener.onError(platform, 2, new Throwable("sign-in with " + platform + " is not available"));
                }
            }
        });
    }

    void doShare(ShareAction action, final SHARE_MEDIA platform, final UMShareListener listener) {
        shares.add(action);
        if (listener == null) {
            return;
        }
        final boolean succeed = shareSucceeds;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (succeed) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, new Throwable("share to " + platform + " is not available"));
                }
            }
        });
    }
}
