/*
 * Drives paging on the special page. A refresh resets pageNo to 1 and then requests. A load-more
 * requests with pageNo unchanged, relying on SpecialActivityUpdater having advanced it after the
 * last full page.
 */
package app.library.listener;

import androidx.annotation.NonNull;

import com.gz.bird.ui.library.SpecialActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

public class SpecialRefreshListener extends SimpleMultiListener {
    public final SpecialActivity activity;
    public SpecialRefreshListener(SpecialActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The reset has to come before the request, so that page one is fetched and the update
        // step ends a refresh rather than a load-more.
        this.activity.pageNo = 1;
        SpecialActivity.requestListFor(this.activity);
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        SpecialActivity.requestListFor(this.activity);
    }
}
