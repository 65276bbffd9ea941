/*
 * Debounced click listener that sends each click on an IndexActivity view to the activity's
 * viewClick handler.
 */
package app.index.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.main.IndexActivity;
import com.gz.bird.ui.main.IndexActivity_ViewBinding;

public class IndexClickListener4 extends DebouncingOnClickListener{
    public final IndexActivity_ViewBinding binding;
    public final IndexActivity activity;

    public IndexClickListener4(IndexActivity_ViewBinding binding, IndexActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class calls this method only for clicks it has not dropped as
        // repeats.
        activity.viewClick(view);
    }
}
