/*
 * Refreshes IndexActivity once a magazine has loaded: it redraws both adapters, fills in the name
 * and issue code, and picks which PDF control to show by checking the copy stored in
 * SearchRecordDatabase.
 */
package app.index.ui;

import android.view.View;

import com.gz.bird.model.MagazineModel;
import com.gz.bird.ui.main.IndexActivity;

import app.ui.SearchRecordDatabase;

public class IndexMagazineUpdater implements Runnable {
    public final IndexActivity activity;

    public IndexMagazineUpdater(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listAdapter.notifyDataSetChanged();
        activity.gridAdapter.notifyDataSetChanged();
        activity.magazinesName.setText(activity.magazine.getTitle());
        activity.magazinesTime.setText(activity.magazine.getTcode());
        activity.pdf_view.setVisibility(View.VISIBLE);
        SearchRecordDatabase database = new SearchRecordDatabase(activity);
        // The result's getters are called right away, so getMagazine has to return a non-null
        // model.
        MagazineModel magazine = database.getMagazine("" + activity.magazine.getId());
        // the stored pdf path must belong to this issue
        if (activity.magazine.getId() == magazine.getId() && magazine.getTpdf().contains(magazine.getTcode().replace(".", ""))) {
            // For example, a tcode of "12.3" must appear as "123" in the stored path; then the
            // saved file is reused through pdfPath.
            activity.scan_pdf.setVisibility(View.VISIBLE);
            activity.down_pdf.setVisibility(View.GONE);
            activity.pdfPath = magazine.getTpdf();
        } else {
            activity.scan_pdf.setVisibility(View.GONE);
            // Without a matching local copy, isDownload 2 offers the download button and any other
            // value hides the whole PDF area.
            if (activity.magazine.getIsDownload() == 2) {
                activity.down_pdf.setVisibility(View.VISIBLE);
            } else {
                activity.pdf_view.setVisibility(View.GONE);
            }
        }
    }
}
