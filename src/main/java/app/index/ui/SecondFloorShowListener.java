/*
 * Fades MainBakActivity's second-floor content in over 2000 ms when the header reaches its
 * two-level state; returning true lets the header go on to open it.
 */
package app.index.ui;

import androidx.annotation.NonNull;

import com.gz.bird.R;
import com.gz.bird.ui.main.MainBakActivity;

import com.scwang.smart.refresh.header.listener.OnTwoLevelListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SecondFloorShowListener implements OnTwoLevelListener {
    public final MainBakActivity activity;

    public SecondFloorShowListener(MainBakActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTwoLevel(@NonNull RefreshLayout refreshLayout) {
        activity.findViewById(R.id.second_floor_content).animate().alpha(1).setDuration(2000);
        return true;
    }
}
