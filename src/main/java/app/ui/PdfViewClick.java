/*
 * Debounced click listener for a BrowserPDFViewActivity view: rapid repeat taps are dropped, and
 * each accepted tap passes the tapped view to the activity's viewClick.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.BrowserPDFViewActivity;
import com.gz.common.BrowserPDFViewActivity_ViewBinding;

public class PdfViewClick extends DebouncingOnClickListener {
    public final BrowserPDFViewActivity_ViewBinding binding;
    public final BrowserPDFViewActivity activity;

    public PdfViewClick(BrowserPDFViewActivity_ViewBinding binding, BrowserPDFViewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.viewClick(view);
    }
}
