/*
 * Drives CollectionFragment paging from a refresh layout. Pull-to-refresh resets pageNo and
 * reloads, and load-more reloads with the current pageNo, which CollectionDataUpdater advances
 * after each page.
 */
package app.personal.bookcase;

import androidx.annotation.NonNull;

import com.gz.bird.ui.personal.CollectionFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

public class CollectionLoadListener extends SimpleMultiListener {

    public final CollectionFragment fragment;

    public CollectionLoadListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Must come before refreshData so that CollectionDataUpdater sees page 1 and replaces the
        // list instead of appending to it.
        fragment.pageNo = 1;
        CollectionFragment.refreshData(fragment);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        CollectionFragment.refreshData(fragment);
    }
}
