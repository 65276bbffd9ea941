/*
 * Reacts when the refresh layout's two-level header opens its second floor: the activity's
 * second-floor content view is faded to full opacity, the status and navigation bars are hidden
 * with ImmersionBar, and the header is allowed to continue.
 */
package app.index.ui;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;
import com.gz.bird.ui.main.MainActivity;
import com.scwang.smart.refresh.header.listener.OnTwoLevelListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SecondFloorOpenListener implements OnTwoLevelListener {
    public final MainActivity activity;

    public SecondFloorOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTwoLevel(@NonNull RefreshLayout refreshLayout) {
        // Fades the second floor content in over 2000 ms and hides the system bars.
        activity.findViewById(R.id.second_floor_content).animate().alpha(1).setDuration(2000);

        // The builder's settings are applied only when init is called.
        ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();

        // Returning true lets the header go on into the second floor.
        return true; }
}
