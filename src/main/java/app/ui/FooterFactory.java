/*
 * Supplies SmartRefreshLayout with its default load-more footer. Each call builds a new BirdFooter
 * for the given context and ignores the layout argument.
 */
package app.ui;

import android.content.Context;

import com.gz.common.BirdFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

/**
 * 创建上拉加载使用的 BirdFooter
 */
public final class FooterFactory implements DefaultRefreshFooterCreator {
    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new BirdFooter(context);
    }
}
