/*
 * Wires the share button for BaseShareActivity and its subclasses. The constructor finds iv_share
 * in the source view, defaulting to the window's decor view, and gives it a listener built from
 * this binding and the activity. unbind detaches that listener and throws if it is called twice.
 */
package com.gz.bird.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.index.ui.ShareClickListener;

public class BaseShareActivity_ViewBinding implements Unbinder {
    public BaseShareActivity target;

    public View shareView;

    @UiThread
    public BaseShareActivity_ViewBinding(BaseShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseShareActivity target = this.target;
        // A null target means unbind has already run, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Removing the listener before dropping the reference stops later clicks from reaching the
        // activity.
        shareView.setOnClickListener(null);
        shareView = null;
    }

    @UiThread
    public BaseShareActivity_ViewBinding(BaseShareActivity target, View source){
        this.target = target;
        // The layout must contain iv_share, otherwise findRequiredView fails while the activity is
        // being bound.
        shareView = Utils.findRequiredView(source, R.id.iv_share, "method 'shareClick'");
        shareView.setOnClickListener(new ShareClickListener(this, target));
    }
}
