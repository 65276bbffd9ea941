/*
 * Pull-up footer that hides its arrow and shows a fixed two-line, right-aligned message once there
 * is no more data.
 */
package com.gz.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class BirdFooter extends ClassicsFooter {
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Views are only touched when the state actually changes, yet the method returns true
        // either way.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mArrowView.setVisibility(View.GONE);
                mTitleText.setMaxLines(2);
                mTitleText.setGravity(Gravity.RIGHT);
                mTitleText.setText("小鸟在天空消失的日子  天空静静地流淌泪水\n ——谷川俊太郎");
            } else {
                // Switching back restores the normal pulling text and makes the arrow visible
                // again.
                mTitleText.setText(mTextPulling);
                mArrowView.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    public BirdFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BirdFooter(Context context) {
        this(context, null);
    }
}
