/*
 * Handles MainBakActivity's refresh layout events: it fades the second-floor content out when the
 * header leaves its two-level state, and it requests the next page of articles on load-more.
 */
package app.index.ui;

import androidx.annotation.NonNull;

import com.gz.bird.R;
import com.gz.bird.ui.main.MainBakActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import app.ui.ApiEndpoints;

import java.util.HashMap;
import java.util.Map;

public class MainRefreshListener extends SimpleMultiListener {
    public final MainBakActivity activity;

    public MainRefreshListener(MainBakActivity activity) {
        this.activity = activity;
    }

    // fades the second floor out when leaving the two-level state
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (oldState == RefreshState.TwoLevel) {
            // The fade-out takes 1000 ms, half as long as the fade-in in SecondFloorShowListener.
            activity.findViewById(R.id.second_floor_content).animate().alpha(0).setDuration(1000);
        }
    }

    // requests the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Both values are read from the activity, so the request uses the number MainListUpdater
        // last advanced to, e.g. 2 once page 1 is shown.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + MainBakActivity.getPageNo(activity));
        params.put("pageSize", "" + MainBakActivity.getPageSize(activity));
        ApiEndpoints.getPeriodicalIndexPost(params, activity);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }
}
