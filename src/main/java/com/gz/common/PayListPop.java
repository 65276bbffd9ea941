/*
 * A payment popup that slides up from the bottom. setBusinessModel fills in the price and checks a
 * box according to the model's payType. The checkbox listeners keep the two boxes exclusive. The
 * pay button writes the checked box back into that same model, posts it on the default EventBus
 * and dismisses the popup. setBusinessModel must run after the views are bound, because it uses
 * the bound views. It must also run before pay is tapped, because btnClick reads the model.
 */
package com.gz.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.bird.model.BusinessModel;
import com.gz.bird.R;

import app.model.BusinessHolder;
import app.ui.AliCheckBoxListener;
import app.ui.ApiEndpoints;
import app.ui.PayListCallback;
import app.ui.WxCheckBoxListener;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Payment method popup: shows the price, lets the user pick Alipay or WeChat and posts the choice
 * as a BusinessHolder. It can also restore an earlier purchase.
 */
public class PayListPop extends BasePopupWindow {
  @BindView(R.id.pay_price)
  public TextView priceText;
  @BindView(R.id.checkBoxAli)
  public CheckBox checkBoxAli;
  @BindView(R.id.checkBoxWx)
  public CheckBox checkBoxWx;
  /**
   * Assigned only by setBusinessModel. The pay branch writes payType into this same instance
   * before posting it.
   */
  public BusinessModel model;

  public PayListPop(Context context) {
    super(context);
    setContentView(R.layout.pay_list_pop);
    // Anchors the popup to the bottom edge, which is the edge both animations slide from and back
    // to.
    setPopupGravity(Gravity.BOTTOM);
  }

  @Override
  public void onViewCreated(View contentView) {
    ButterKnife.bind(this, contentView);
    // Each box clears the other one when it is checked.
    checkBoxAli.setOnCheckedChangeListener(new WxCheckBoxListener(this));
    checkBoxWx.setOnCheckedChangeListener(new AliCheckBoxListener(this));
  }

  public PayListPop setBusinessModel(BusinessModel model) {
    this.model = model;
    // The price is concatenated as given, with no formatting. For example, a price of 30 shows as
    // " ¥ 30".
    priceText.setText(" ¥ " + model.getPrice());
    // payType "1" is Alipay; any other value is WeChat.
    if ("1".equals(model.getPayType())) {
      checkBoxAli.setChecked(true);
    } else {
      checkBoxWx.setChecked(true);
    }
    return this;
  }

  @Override
  public Animation onCreateShowAnimation() {
    // Starts one full height of the popup below its place (fromY 1, relative to itself) and slides
    // up to 0 over 400 ms. The dismiss animation runs the same path in reverse.
    TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
    animation.setDuration(400);
    return animation;
  }

  @Override
  public Animation onCreateDismissAnimation() {
    TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);
    animation.setDuration(400);
    return animation;
  }

  @OnClick({R.id.ali_pay_layout, R.id.wx_pay_layout, R.id.pay_btn, R.id.recovery_pay_total})
  public void btnClick(View v) {
    switch (v.getId()) {
      case R.id.ali_pay_layout: // 支付宝
        checkBoxAli.setChecked(true);
        break;
      case R.id.wx_pay_layout: // 微信
        checkBoxWx.setChecked(true);
        break;
      case R.id.pay_btn: // 支付
        // Only two codes are ever written: "1" when the Ali box is checked and "2" otherwise. So
        // with neither box checked, the choice falls to "2".
        model.setPayType(checkBoxAli.isChecked() ? "1" : "2");
        // The model is posted before dismiss. Nothing here waits for a payment result; that is
        // left to whoever receives the holder.
        EventBus.getDefault().post(new BusinessHolder(model));
        dismiss();
        break;
      case R.id.recovery_pay_total: // 恢复购买
        // The restore request is started with a callback that holds this popup, and the popup is
        // dismissed straight after.
        ApiEndpoints.verifyPhone(new PayListCallback(this));
        dismiss();
        break;
    }
  }
}
