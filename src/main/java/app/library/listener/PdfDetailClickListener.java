/*
 * Debounced click handler that passes the clicked view to the PDF detail activity's viewClick,
 * which decides what to do based on that view. The binding reference is kept but never read in
 * this class.
 */
package app.library.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.library.LibPdfDetailActivity;
import com.gz.bird.ui.library.LibPdfDetailActivity_ViewBinding;

public class PdfDetailClickListener extends DebouncingOnClickListener {
    public final LibPdfDetailActivity_ViewBinding binding;
    public final LibPdfDetailActivity activity;
    public PdfDetailClickListener(LibPdfDetailActivity_ViewBinding binding, LibPdfDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        this.activity.viewClick(view);
    }
}
