/*
 * Bottom popup that shows download progress for a counted batch: the layout is set in the
 * constructor, the views are bound in onViewCreated, and updateProgress refreshes the bar, the
 * percent label and the count. The cancel and hide buttons each record their choice through
 * AppUtils and then dismiss the popup, sliding it out with the same 400 ms translate used to slide
 * it in.
 */
package com.gz.common;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.bird.R;

import app.ui.AppUtils;

import razerdp.basepopup.BasePopupWindow;

public class DownPdfProgressPop extends BasePopupWindow {
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.down_progressbar)
    public ProgressBar progressBar;

    public DownPdfProgressPop(Context context) {
        super(context);
        setContentView(R.layout.down_progress_pop);
    }

    @Override
    public void onViewCreated(View view) {
        // The bound fields stay null until this runs, so updateProgress cannot be used before the
        // view is created.
        ButterKnife.bind(this, view);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Moves the popup from its place down by its own full height over 400 ms; the show
        // animation runs the same path in reverse.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        animation.setDuration(400);
        return animation;
    }

    @Override
    public Animation onCreateShowAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(400);
        return animation;
    }
    /**
     * progress is a percentage used by both the bar and the label. Example: updateProgress(40, 5,
     * 2) shows 40% and 正在下载2/5.
     */
    public void updateProgress(int progress,int allCount,int count) {
        progressBar.setProgress(progress);
        tvCount.setText("正在下载"+count+"/"+allCount);
        tvProgress.setText(progress+"%");
    }
    @OnClick({R.id.btn_cancel, R.id.btn_hide})
    public void btnClick(View view) {
        switch (view.getId()) {
            // Cancel and hide both dismiss the popup; they differ only in which AppUtils flag they
            // set.
            case R.id.btn_cancel:
                AppUtils.setCancelPopEnabled(true);
                dismiss();
                break;
            case R.id.btn_hide:
                AppUtils.setHidePopEnabled(true);
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }
}
