/*
 * A Runnable that, each time it runs, posts a new NightModeEvent on the default EventBus so that
 * subscribers can react to the mode switch. It keeps the mask activity it was created with.
 */
package app.ui;

import com.gz.common.NightModeChangeMaskActivity;

import app.model.NightModeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 夜间模式切换后，发送 {@link NightModeEvent} 事件
 */
public class NightModeEventPoster implements Runnable{
    public final NightModeChangeMaskActivity activity;

    public NightModeEventPoster(NightModeChangeMaskActivity activity) {

        this.activity=activity;
    }

    @Override
    public void run() {
        NightModeEvent event = new NightModeEvent();
        EventBus.getDefault().post(event);
    }
}
