/*
 * Passes clicks on a bound MainActivity view to btnClick. Rapid repeat clicks are dropped by the
 * ButterKnife DebouncingOnClickListener base class before doClick runs.
 */
package app.index.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.main.MainActivity;
import com.gz.bird.ui.main.MainActivity_ViewBinding;

public class MainButtonClickListener3 extends DebouncingOnClickListener {
    public final MainActivity_ViewBinding binding;
    public final MainActivity activity;

    public MainButtonClickListener3(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * btnClick decides what to do from the view it receives, since every listener of this kind
     * calls it in the same way.
     */
    @Override
    public void doClick(View view) {
        this.activity.btnClick(view);
    }

}
