/*
 * Handles the buttons of the manage screen's confirmation dialog. Cancel only closes the dialog.
 * Confirm starts the logoff request for the fragment and then closes the dialog. Clicks on any
 * other view id do nothing.
 */
package app.personal.bookcase;

import android.view.View;

import com.gz.bird.R;
import com.gz.bird.ui.personal.ManageFragment;

import app.ui.ApiEndpoints;
import lib.dialog.CommonDialog;

public class ManageDialogClickListener implements CommonDialog.OnDialogClickListener {
  public final ManageFragment fragment;

  public ManageDialogClickListener(ManageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view, CommonDialog dialog) {
    switch (view.getId()) {
      case R.id.tv_cancel: {
        dialog.dismiss();
        break;
      }
      case R.id.tv_confirm: {
        ApiEndpoints.logoff(fragment);
        dialog.dismiss();
        break;
      }
    }
  }
}
