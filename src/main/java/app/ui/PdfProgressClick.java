/*
 * Debounced click listener for a DownPdfProgressPop button: rapid repeat taps are dropped, and
 * each accepted tap passes the tapped view to the pop-up's btnClick.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.DownPdfProgressPop;
import com.gz.common.DownPdfProgressPop_ViewBinding;

public class PdfProgressClick  extends DebouncingOnClickListener {

    public final DownPdfProgressPop_ViewBinding binding;
    public final DownPdfProgressPop pop;
    public PdfProgressClick(DownPdfProgressPop_ViewBinding binding, DownPdfProgressPop pop) {
        this.binding = binding;
        this.pop = pop;
    }
    @Override
    public void doClick(View view) {
        pop.btnClick(view);
    }
}
