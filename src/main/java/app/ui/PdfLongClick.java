/*
 * Long-click listener for BrowserPDFViewActivity views that returns true for every long press, so
 * the press is consumed and no default long-press handling follows.
 */
package app.ui;

import android.view.View;

import com.gz.common.BrowserPDFViewActivity;

public class PdfLongClick  implements View.OnLongClickListener{

    public final BrowserPDFViewActivity activity;
    public PdfLongClick( BrowserPDFViewActivity activity) {
        this.activity =activity;
    }
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
