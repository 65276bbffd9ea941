/*
 * Links the share SDK callbacks to a progress dialog kept in the SharePop's progressDialog field.
 * onStart creates and shows it, and cancel, error and result each dismiss it if it is showing. The
 * dialog lives on the SharePop, not on this listener, so every listener built for the same
 * SharePop works on the same dialog.
 */
package app.ui;

import android.app.ProgressDialog;

import com.gz.common.SharePop;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share listener that shows a spinner while sharing starts and hides it on any outcome.
 */
public class ShareProgressListener implements UMShareListener {
    public final SharePop pop;
    public ShareProgressListener(SharePop pop) {
        this.pop = pop;
    }
    @Override
    public void onCancel(SHARE_MEDIA media) {
        // The null check covers a callback that arrives without onStart having run.
        if (pop.progressDialog != null && pop.progressDialog.isShowing()) {
            pop.progressDialog.dismiss();
        }
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {
        // Errors only close the dialog. Nothing is shown to the user.
        if (pop.progressDialog != null && pop.progressDialog.isShowing()) {
            pop.progressDialog.dismiss();
        }
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        // The isShowing check also skips a dialog the user has already closed with the back key.
        if (pop.progressDialog != null && pop.progressDialog.isShowing()) {
            pop.progressDialog.dismiss();
        }
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
        // Each start replaces the field with a new dialog.
        pop.progressDialog = new ProgressDialog(pop.context);
        pop.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The message tells the user that the sharing component is being opened and asks them to
        // wait.
        pop.progressDialog.setMessage("正在唤起组件，请稍候...");
        pop.progressDialog.setIndeterminate(true);
        // A cancelable dialog lets the back key close it if no callback arrives.
        pop.progressDialog.setCancelable(true);
        pop.progressDialog.show();
    }
}
