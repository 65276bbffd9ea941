/*
 * A Runnable that closes the NightModeChangeMaskActivity it was given each time it runs.
 */
package app.ui;

import com.gz.common.NightModeChangeMaskActivity;

/**
 * 夜间模式切换后，关闭 {@link NightModeChangeMaskActivity} 回调
 */
public class NightModeFinisher implements Runnable {
    public final NightModeChangeMaskActivity activity;

    public NightModeFinisher(NightModeChangeMaskActivity activity) {

        this.activity=activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
