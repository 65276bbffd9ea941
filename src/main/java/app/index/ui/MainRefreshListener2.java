/*
 * Drives the main feed's refresh, load-more and two-level header. Refresh sets pageNum to 1 and
 * load-more keeps the current value. Both send that page number with pageSize to the same
 * endpoint, and ListLoadTask increments pageNum after each page it receives.
 */
package app.index.ui;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;
import com.gz.bird.ui.main.MainActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import app.ui.ApiEndpoints;
import app.ui.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class MainRefreshListener2 extends SimpleMultiListener {
    public final MainActivity activity;

    public MainRefreshListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // When the layout leaves the two-level state, it restores a transparent status bar with
        // dark icons in day mode and light icons in night mode. It then fades out the second-floor
        // content.
        if(oldState==RefreshState.TwoLevel){

            ImmersionBar.with(activity)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .transparentStatusBar()
                    .statusBarDarkFont(!AppUtils.isNightModeEnabled())
                    .init();

            // Fades to fully transparent over 1000 ms. Nothing here sets the alpha back to 1.
            activity.findViewById(R.id.second_floor_content).animate().alpha(0).setDuration(1000);

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Map<String,String> map=new HashMap<>();
        // Sends the page after the last one applied. After pages 1 and 2 have loaded, pageNum is 3
        // and pageNo "3" is sent.
        map.put("pageNo",""+activity.pageNum);
        map.put("pageSize",""+activity.pageSize);
        ApiEndpoints.getPeriodicalIndexPost(map,activity);


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes ListLoadTask treat the reply as the first page, so it replaces the
        // rows instead of appending them.
        activity.pageNum =1;
        Map<String,String> map=new HashMap<>();
        map.put("pageNo",""+activity.pageNum);
        map.put("pageSize",""+activity.pageSize);
        ApiEndpoints.getPeriodicalIndexPost(map,activity);
    }
}
