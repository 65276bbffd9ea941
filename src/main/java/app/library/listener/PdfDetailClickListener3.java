/*
 * Debounced click handler that hands the tapped view to the PDF detail activity's viewClick. The
 * stored binding field plays no part in the click handling.
 */
package app.library.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.library.LibPdfDetailActivity;
import com.gz.bird.ui.library.LibPdfDetailActivity_ViewBinding;

public class PdfDetailClickListener3 extends DebouncingOnClickListener {
    public final LibPdfDetailActivity_ViewBinding binding;
    public final LibPdfDetailActivity activity;
    public PdfDetailClickListener3(LibPdfDetailActivity_ViewBinding binding, LibPdfDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        this.activity.viewClick(view);
    }
}
