/*
 * Runnable that refreshes the book detail screen. It always loads the cover image first. Then,
 * only for a logged-in user with user info who may read the book, it looks up the stored PDF path
 * and chooses which view to show. Access is granted by any one of three conditions: the book is
 * free, it has been bought, or isForever equals 2.
 */
package app.library.listener;

import android.view.View;

import com.gz.bird.ui.library.LibPdfDetailActivity;
import com.gz.common.GlideApp;

import app.ui.SearchRecordDatabase;
import app.util.AndroidUtil;
import app.util.UserPrefs;

public class PdfDetailUpdater implements Runnable {
    public final LibPdfDetailActivity activity;
    public PdfDetailUpdater(LibPdfDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        GlideApp.loadImageFitCenter(this.activity.book.getPdfImgUrl(), this.activity, this.activity.pdfImage);

        // Without access, the visibility of neither view is touched, so both keep whatever state
        // they had before.
        if (UserPrefs.isUserLoggedIn() && this.activity.userInfo != null && (this.activity.book.getIsFree() == 1 || this.activity.book.isBuy() || this.activity.userInfo.getIsForever() == 2)) {
            SearchRecordDatabase db = new SearchRecordDatabase(this.activity);
            this.activity.pdfPath = db.getLibBook("" + this.activity.book.getId()).getPdf();

            // The read view appears only for a non-empty path that doesn't start with "http". An
            // empty path, or one starting with "http" or "https", shows the download view instead.
            if (!AndroidUtil.isNotEmptyString(this.activity.pdfPath)) {
                this.activity.scan_pdf.setVisibility(View.GONE);
                this.activity.download_view.setVisibility(View.VISIBLE);
            } else if (this.activity.pdfPath.startsWith("http")) {
                this.activity.scan_pdf.setVisibility(View.GONE);
                this.activity.download_view.setVisibility(View.VISIBLE	);
            } else {
                this.activity.scan_pdf.setVisibility(View.VISIBLE);
                this.activity.download_view.setVisibility(View.GONE);
            }
        }
    }
}
