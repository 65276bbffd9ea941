package app.index.ui;

import androidx.annotation.NonNull;

import com.gz.bird.R;
import com.gz.bird.ui.main.MainBakActivity;

import d.i.a.b.c.c.a_2;
import d.i.a.b.d.a.f_2;

/**
 * Fades the second floor in over two seconds. The fade-out in MainRefreshListener takes one
 * second.
 */
public class SecondFloorShowListener implements a_2 {
    public final MainBakActivity activity;

    public SecondFloorShowListener(MainBakActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(@NonNull f_2 refreshLayout) {
        activity.findViewById(R.id.second_floor_content).animate().alpha(1).setDuration(2000);
        // Returns true every time, whatever the layout's state.
        return true;
    }
}
