package com.gz.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.NestedScrollingParent;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

/**
 * Picks content, header and footer again after inflation, allowing at most three children.
 */
public class BirdSmart extends SmartRefreshLayout {
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int childCount = super.getChildCount();
        // Four or more children make inflation throw.
        if (childCount > 3) {
            throw new RuntimeException("最多只支持3个子View，Most only support three sub view");
        }
        int contentIndex = -1;
        int childPriority = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = super.getChildAt(i);
            // A scrollable child takes priority 2. A later scrollable child replaces it only at
            // index 1. A non-scrollable child that is not an a_2 gets priority 1 past index 0, or
            // 0 at index 0, so a later child can still replace it.
            if (isNestedScrollable(childAt) && (childPriority < 2 || i == 1)) {
                childPriority = 2;
                contentIndex = i;
            } else if (!(childAt instanceof d.i.a.b.d.a.a_2) &&
                    childPriority < 1) {
                childPriority = i > 0 ? 1 : 0;
                contentIndex = i;
            }
        }

        //findHeaderFooterPositions
        int headerIndex = -1;
        int footerIndex = -1;
        // Positions follow the content. Content at 1 puts the header at 0, plus the footer at 2
        // when there are three children. Content at 0 with two children puts the footer at 1. With
        // no content, both stay -1.
        if (contentIndex >= 0) {
            Ba = new d.i.a.b.d.g.a_2(super.getChildAt(contentIndex));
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
            // Without a fixed header position, the first d_2 child that is not the footer becomes
            // the header. Any other view at headerIndex is wrapped.
            if (i == headerIndex || i != footerIndex && headerIndex == -1 && za == null && childAt instanceof d.i.a.b.d.a.d_2) {
                za = childAt instanceof d.i.a.b.d.a.d_2 ?
                        (d.i.a.b.d.a.d_2) childAt :
                        new RefreshHeaderWrapper(childAt);
            } else if (i == footerIndex || footerIndex == -1 && childAt instanceof d.i.a.b.d.a.c_2) {
                G = G || !ca;
                Aa = childAt instanceof d.i.a.b.d.a.c_2 ?
                        (d.i.a.b.d.a.c_2) childAt :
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
     * TwoLevelHeader is excluded first, even if it would match a scrollable type.
     */
    public static boolean isNestedScrollable(View content) {
        if (content instanceof TwoLevelHeader)
            return false;
        return (d.i.a.b.d.f.c_2.b(content)//滚动视图
                || content instanceof ViewPager//横向滚动
                || content instanceof NestedScrollingParent//嵌套滚动视图
        );
    }
}
