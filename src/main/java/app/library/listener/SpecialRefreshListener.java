package app.library.listener;

import androidx.annotation.NonNull;

import com.gz.bird.ui.library.SpecialActivity;

import d.i.a.b.d.a.f_2;
import d.i.a.b.d.e.b_2;

public class SpecialRefreshListener extends b_2 {
    public final SpecialActivity activity;
    public SpecialRefreshListener(SpecialActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(@NonNull f_2 refreshLayout) {
        // Paging is reset to page 1 before loading.
        this.activity.pageNo = 1;
        SpecialActivity.loadFirstPage(this.activity);
    }
    @Override
    public void b(@NonNull f_2 refreshLayout) {
        // Same loader, but pageNo is kept as is.
        SpecialActivity.loadFirstPage(this.activity);
    }
}
