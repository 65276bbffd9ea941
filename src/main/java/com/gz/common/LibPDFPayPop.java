/*
 * Shows a purchase sheet for one product with its price and three actions. The constructor
 * inflates and binds the layout, then stores the product id and fills the price label. btnClick
 * sends each tap either to an EventBus post of a TitleModel or to ApiEndpoints.verifyPhone with a
 * callback that holds this popup, and it closes the sheet in every case.
 */
package com.gz.common;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.bird.R;

import app.model.TitleModel;
import app.ui.ApiEndpoints;
import app.ui.LibPdfPayCallback;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Purchase popup for a PDF. Each button posts or requests something and then calls dismiss().
 */
public class LibPDFPayPop extends BasePopupWindow {
  @BindView(R.id.pdf_price)
  public TextView priceText;
  /**
   * Defaults to empty but is overwritten by the constructor; read only when the single-purchase
   * button is tapped.
   */
  public String productId = "";
  public LibPDFPayPop(Context context, String productId, String price) {
    super(context);
    // Must come before the price text below, because the binding in onCreateContentView is what
    // fills priceText.
    setContentView(onCreateContentView());
    this.productId = productId;

    // For example, a price of 12 shows as " ¥ 12", and a null price shows " ¥ null".
    priceText.setText(" ¥ "+price);
  }

  public View onCreateContentView() {
    View contentView = createPopupById(R.layout.pay_lib_pdf_pop);
    ButterKnife.bind(this, contentView);
    return contentView;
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

  @Override
  public void onDismiss() {
    super.onDismiss();

  }
  @OnClick({R.id.lib_pay_btn,R.id.pay_btn,R.id.recovery_pay_total})
  public void btnClick(View v) {
    switch (v.getId()) {
      case R.id.lib_pay_btn: // 单买
        // Posts the id given to this popup; EventBus subscribers decide how to act on it.
        EventBus.getDefault().post(new TitleModel(productId));
        break;
      case R.id.pay_btn: // 续费
       // Posts a fixed product id instead of productId.
       EventBus.getDefault().post(new TitleModel("avesproduct30001"));

          break;
      case R.id.recovery_pay_total: // 恢复购买
        // The request gets a callback that holds this popup; the popup is dismissed right after,
        // so the callback may run once the popup is closed.
        ApiEndpoints.verifyPhone(new LibPdfPayCallback(this));
        break;

    }
    dismiss();
  }

}
