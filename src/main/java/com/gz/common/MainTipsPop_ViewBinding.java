/*
 * Connects the guide overlay's five fields and two click targets to views in its layout. tips1 and
 * tips2 are stored on the popup and also kept here, because they carry the listener objects that
 * unbind must detach. unbind nulls the popup reference and every bound field, then removes both
 * listeners; a second call throws.
 */
package com.gz.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.ui.MainTipsClickListener;
import app.ui.MainTipsClickListener2;

/**
 * MainTipsPop_ViewBinding
 */

public class MainTipsPop_ViewBinding implements Unbinder {
  public MainTipsPop target;

  public View tips1;
  public View tips2;

  @UiThread
  public MainTipsPop_ViewBinding(MainTipsPop target, View source) {
    this.target = target;

    View view;
    target.magazines_name = Utils.findRequiredViewAsType(source, R.id.magazines_name, "field 'magazines_name'", TextView.class);
    target.magazines_time = Utils.findRequiredViewAsType(source, R.id.magazines_time, "field 'magazines_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tips1, "field 'tips1' and method 'tips1Click'");
    target.tips1 = view;
    tips1 = view;
    view.setOnClickListener(new MainTipsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tips2, "field 'tips2' and method 'tips2Click'");
    target.tips2 = view;
    tips2 = view;
    view.setOnClickListener(new MainTipsClickListener2(this, target));
    // tips2_head is bound as a field only, with no listener, so unbind just nulls it.
    target.tips2_head = Utils.findRequiredView(source, R.id.tips2_head, "field 'tips2_head'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTipsPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magazines_name = null;
    target.magazines_time = null;
    target.tips1 = null;
    target.tips2 = null;
    target.tips2_head = null;

    tips1.setOnClickListener(null);
    tips1 = null;
    tips2.setOnClickListener(null);
    tips2 = null;
  }
}
