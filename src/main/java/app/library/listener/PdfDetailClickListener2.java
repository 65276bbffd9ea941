/*
 * Another debounced handler for the PDF detail screen. It forwards the clicked view unchanged to
 * the activity's viewClick and holds the binding without using it.
 */
package app.library.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.library.LibPdfDetailActivity;
import com.gz.bird.ui.library.LibPdfDetailActivity_ViewBinding;

public class PdfDetailClickListener2 extends DebouncingOnClickListener {
    public PdfDetailClickListener2(LibPdfDetailActivity_ViewBinding binding, LibPdfDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public final LibPdfDetailActivity_ViewBinding binding;
    public final LibPdfDetailActivity activity;

    @Override
    public void doClick(View view) {
        this.activity.viewClick(view);
    }
}
