/*
 * Debounced handler on the PDF detail screen that sends the clicked view to viewClick on the
 * activity. The binding it receives is stored but not read.
 */
package app.library.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.library.LibPdfDetailActivity;
import com.gz.bird.ui.library.LibPdfDetailActivity_ViewBinding;

public class PdfDetailClickListener4 extends DebouncingOnClickListener {
    public final LibPdfDetailActivity_ViewBinding binding;
    public final LibPdfDetailActivity activity;
    public PdfDetailClickListener4(LibPdfDetailActivity_ViewBinding binding, LibPdfDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        this.activity.viewClick(view);
    }
}
