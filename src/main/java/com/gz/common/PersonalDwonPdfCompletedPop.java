/*
 * A popup announcing finished PDF downloads. It slides up from below when shown and back down when
 * dismissed, each over 400 ms. Its single bound button starts DownPDFActivity with the popup's
 * context and then dismisses the popup. It keeps no state of its own.
 */
package com.gz.common;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.bird.R;
import com.gz.bird.ui.personal.DownPDFActivity;

import razerdp.basepopup.BasePopupWindow;

/**
 * Shown when the PDF downloads started from the personal page have finished. Its button opens the
 * list of downloaded PDFs.
 */
public class PersonalDwonPdfCompletedPop extends BasePopupWindow {

  public PersonalDwonPdfCompletedPop(Context context) {
    super(context);
    setContentView(R.layout.personal_down_pdf_completed_pop);
  }

  @Override
  public void onViewCreated(View contentView) {
    // Binding here, once the content view exists, is what attaches the btn_view_pdf listener.
    // Without it the button does nothing.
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

  @OnClick(R.id.btn_view_pdf)
  public void btnClick() {
    // The activity is started before dismiss, with the popup's context.
    DownPDFActivity.start(getContext());
    dismiss();
  }
}
