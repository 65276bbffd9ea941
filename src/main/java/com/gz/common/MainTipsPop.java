/*
 * Shows a two-step guide overlay over the main screen. A tap on tips1 swaps it for tips2, a tap on
 * tips2 closes the overlay, and any dismissal stores isFirstMain as false in preferences. Views
 * are bound in onViewCreated, and setMagazineInfo writes the given name and time into two bound
 * labels and returns this for chaining.
 */
package com.gz.common;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.bird.R;

import app.util.SpUtils;

import razerdp.basepopup.BasePopupWindow;

public class MainTipsPop extends BasePopupWindow {
  @BindView(R.id.tips1)
  public View tips1;
  @BindView(R.id.tips2)
  public View tips2;
  @BindView(R.id.tips2_head)
  public View tips2_head;
  @BindView(R.id.magazines_name)
  public TextView magazines_name;
  @BindView(R.id.magazines_time)
  public TextView magazines_time;

  public MainTipsPop(Context context) {
    super(context);
    setContentView(R.layout.activity_main_mask);
  }

  @Override
  public void onViewCreated(View contentView) {
    // Binding here fills the annotated fields from the content view passed in by the base class;
    // setMagazineInfo and the click handlers need those fields bound.
    ButterKnife.bind(this, contentView);
  }

  @Override
  public Animation onCreateDismissAnimation() {
    TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);
    animation.setDuration(400);
    return animation;
  }

  @Override
  public Animation onCreateShowAnimation() {
  // Grows from zero to full size around the view's centre (0.5 and 0.5 of its own size) over 400
  // ms.
  ScaleAnimation scaleAnimation  = new ScaleAnimation(0f,1f,0f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
    scaleAnimation.setDuration(400);
    return scaleAnimation;
  }
  @OnClick(R.id.tips1)
  public void tips1Click() {
    // Moves to the second step: tips2 becomes visible while its head part stays hidden.
    tips1.setVisibility(View.GONE);
    tips2.setVisibility(View.VISIBLE);
    tips2_head.setVisibility(View.GONE);

  }
  @OnClick(R.id.tips2)
  public void tips2Click() {
    dismiss();
  }

  public MainTipsPop setMagazineInfo(String name,String time) {
    magazines_name.setText(name);
    magazines_time.setText(time);
    return this;
  }

  @Override
  public void onDismiss() {
    // Written on every dismissal, whether from tips2 or any other close, so the flag turns false
    // even if the second step was never reached.
    SpUtils.put("isFirstMain",false);
    super.onDismiss();
  }
}
