/*
 * A purchase popup with three actions. Two of them post a TitleModel built from a fixed product
 * string on the default EventBus. The third starts ApiEndpoints.verifyPhone with a callback that
 * holds this popup. dismiss follows every branch, and the restore request is started before it.
 * The show and dismiss animations slide from one full popup height below and back, over 400 ms.
 */
package com.gz.common;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.bird.R;

import app.model.TitleModel;
import app.ui.ApiEndpoints;
import app.ui.PersonalPayCallback;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Purchase popup shown when a user without download rights taps the PDF download: renew the
 * membership, buy the PDF downloads, or restore an earlier purchase. Each button posts or
 * requests something and then dismisses the popup.
 */
public class PersonalPayPop extends BasePopupWindow {

  public PersonalPayPop(Context context) {
    super(context);
    setContentView(R.layout.personal_pay_pop);
  }

  @Override
  public void onViewCreated(View contentView) {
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
    TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
    animation.setDuration(400);
    return animation;
  }

  @OnClick({R.id.pay_btn, R.id.pdf_pay_btn, R.id.recovery_pay_total})
  public void btnClick(View v) {
    switch (v.getId()) {
      case R.id.pay_btn: // 续费
        // The product string passed to TitleModel is the only thing that tells the two purchase
        // events apart. It goes out unchanged.
        EventBus.getDefault().post(new TitleModel("readerproduct30001"));
        break;
      case R.id.pdf_pay_btn: // 购买PDF下载
        EventBus.getDefault().post(new TitleModel("avesproduct30001"));
        break;
      case R.id.recovery_pay_total: // 恢复购买
        ApiEndpoints.verifyPhone(new PersonalPayCallback(this));
        break;
    }
    // This call sits outside the switch, so every tap that reaches btnClick closes the popup,
    // whichever branch ran.
    dismiss();
  }
}
