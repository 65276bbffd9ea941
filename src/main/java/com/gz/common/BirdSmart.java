/*
 * SmartRefreshLayout subclass that reassigns the content, header and footer after inflation.
 * onFinishInflate rejects more than three children. It picks the content child by priority, using
 * isNestedScrollable to decide which children count as scrollable. It derives fixed header and
 * footer positions from where the content sits, then casts or wraps the remaining children into
 * the layout's header and footer fields.
 */
package com.gz.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.NestedScrollingParent;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.scwang.smart.refresh.layout.wrapper.RefreshContentWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

public class BirdSmart extends SmartRefreshLayout {
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int childCount = super.getChildCount();
        if (childCount > 3) {
            throw new RuntimeException("最多只支持3个子View，Most only support three sub view");
        }
        // contentIndex stays -1 when every child is a non-scrollable RefreshComponent.
        int contentIndex = -1;
        int childPriority = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = super.getChildAt(i);
            // A scrollable child takes priority 2. A later scrollable child replaces it only at
            // index 1. A non-scrollable child that is not a RefreshComponent gets priority 1 past index 0, or
            // 0 at index 0, so a later child can still replace it.
            if (isNestedScrollable(childAt) && (childPriority < 2 || i == 1)) {
                childPriority = 2;
                contentIndex = i;
            } else if (!(childAt instanceof RefreshComponent) &&
                    childPriority < 1) {
                childPriority = i > 0 ? 1 : 0;
                contentIndex = i;
            }
        }

        //findHeaderFooterPositions
        int headerIndex = -1;
        int footerIndex = -1;
        // For example, children [header, list, footer] give contentIndex 1, so headerIndex is 0
        // and footerIndex is 2; [list, footer] give contentIndex 0 and footerIndex 1; a single
        // child gets no fixed positions.
        if (contentIndex >= 0) {
            mRefreshContent = new RefreshContentWrapper(super.getChildAt(contentIndex));
            if (contentIndex == 1) {
                headerIndex = 0;
                if (childCount == 3)
                    footerIndex = 2;
            } else {
                if (childCount == 2)
                    footerIndex = 1;
            }
        }

        //initHeaderFooter
        for (int i = 0; i < childCount; i++) {
            View childAt = super.getChildAt(i);
            // Without a fixed header position, the first RefreshHeader child that is not the footer becomes
            // the header. Any other view at headerIndex is wrapped.
            if (i == headerIndex || i != footerIndex && headerIndex == -1 && mRefreshHeader == null && childAt instanceof RefreshHeader) {
                mRefreshHeader = childAt instanceof RefreshHeader ?
                        (RefreshHeader) childAt :
                        new RefreshHeaderWrapper(childAt);
            } else if (i == footerIndex || footerIndex == -1 && childAt instanceof RefreshFooter) {
                // Finding a footer turns load-more on unless it was configured manually; a flag
                // that is already true stays true.
                mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
                mRefreshFooter = childAt instanceof RefreshFooter ?
                        (RefreshFooter) childAt :
                        new RefreshFooterWrapper(childAt);
            }
        }
    }

    public BirdSmart(Context context) {
        this(context, null);
    }

    public BirdSmart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * TwoLevelHeader is checked first, so it is never treated as scrollable content even if a
     * later test would accept it.
     */
    public static boolean isNestedScrollable(View content) {
        if (content instanceof TwoLevelHeader)
            return false;
        return (SmartUtil.isScrollableView(content)//滚动视图
                || content instanceof ViewPager//横向滚动
                || content instanceof NestedScrollingParent//嵌套滚动视图
        );
    }
}
