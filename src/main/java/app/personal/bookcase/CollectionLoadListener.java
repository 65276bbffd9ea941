package app.personal.bookcase;

import androidx.annotation.NonNull;

import com.gz.bird.ui.personal.CollectionFragment;

import d.i.a.b.d.a.f_2;
import d.i.a.b.d.e.b_2;

public class CollectionLoadListener extends b_2 {

    public final CollectionFragment fragment;

    public CollectionLoadListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Resets to page 1 before loading, so CollectionDataUpdater takes its first-page branch.
     */
    @Override
    public void a(@NonNull f_2 refreshlayout) {
        fragment.pageNo = 1;
        CollectionFragment.refreshData(fragment);
    }

    /**
     * Uses pageNo as the last CollectionDataUpdater run left it, already advanced.
     */
    @Override
    public void b(@NonNull f_2 refreshlayout) {
        CollectionFragment.refreshData(fragment);
    }
}
