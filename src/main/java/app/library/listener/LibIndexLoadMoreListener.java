package app.library.listener;

import androidx.annotation.NonNull;

import com.gz.bird.ui.library.LibIndexActivity;

import app.ui.ApiEndpoints;
import d.i.a.b.d.a.f_2;
import d.i.a.b.d.e.b_2;

import java.util.HashMap;

public class LibIndexLoadMoreListener extends b_2 {
    public final LibIndexActivity activity;

    public LibIndexLoadMoreListener(LibIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NonNull f_2 refreshLayout) {
        // Sends the current pageNo and pageSize as strings. pageNo isn't advanced here, so the
        // response side must advance it or the same page repeats.
        HashMap<String, String> data = new HashMap();
        data.put("pageNo", "" + this.activity.pageNo);
        data.put("pageSize", "" + this.activity.pageSize);
        ApiEndpoints.getSpecialList(data, this.activity);
    }
}
