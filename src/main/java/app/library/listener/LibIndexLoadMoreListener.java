/*
 * On a load-more gesture, requests the next page of the special list. The activity's current page
 * number and page size are sent as string values in a map. This listener reads pageNo but never
 * changes it, and it overrides only load-more.
 */
package app.library.listener;

import androidx.annotation.NonNull;

import com.gz.bird.ui.library.LibIndexActivity;

import app.ui.ApiEndpoints;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.util.HashMap;

public class LibIndexLoadMoreListener extends SimpleMultiListener {
    public final LibIndexActivity activity;

    public LibIndexLoadMoreListener(LibIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        HashMap<String, String> data = new HashMap();
        data.put("pageNo", "" + this.activity.pageNo);
        data.put("pageSize", "" + this.activity.pageSize);
        ApiEndpoints.getSpecialList(data, this.activity);
    }
}
