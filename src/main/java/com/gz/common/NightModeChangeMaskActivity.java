/*
 * Shows the night-mode change layout, then posts two delayed tasks: NightModeEventPoster after 1.5
 * s and NightModeFinisher after 2.5 s. finish replaces the default exit animation with a fade-out.
 */
package com.gz.common;

import android.os.Handler;

import com.gz.bird.R;

import app.ui.BaseActivity;
import app.ui.NightModeEventPoster;
import app.ui.NightModeFinisher;

public class NightModeChangeMaskActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_night_node_change;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        new Handler().postDelayed(new NightModeFinisher(this), 2500);
        new Handler().postDelayed(new NightModeEventPoster(this), 1500);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_fade_out);
    }
}
