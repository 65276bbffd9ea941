/*
 * A pre-initialisation callback for the X5 SDK that only writes debug lines under Logger.TAG: one
 * when the core finishes, and one when the view finishes, saying whether X5 was chosen.
 */
package app.ui;

import com.gz.base.util.log.Logger;
import com.gz.common.APP;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Logs how the X5 web core started.
 */
public class X5InitCallback implements QbSdk.PreInitCallback {
    public final APP app;

    public X5InitCallback(APP app) {
        this.app = app;
    }

    @Override
    public void onCoreInitFinished() {
        Logger.log(Logger.TAG, "X5 core init finished");
    }

    @Override
    public void onViewInitFinished(boolean isX5) {
        // false means the system WebView is used instead of X5.
        Logger.log(Logger.TAG, "X5 view init finished, x5 core: " + isX5);
    }
}
