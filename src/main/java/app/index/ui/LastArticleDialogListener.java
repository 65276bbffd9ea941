package app.index.ui;

import android.view.View;

import com.gz.bird.ui.main.MainActivity;
import com.gz.common.BrowserActivity;

import app.util.SpUtils;
import app.dialog.CommonDialog;

public class LastArticleDialogListener implements CommonDialog.OnDialogClickListener {
    public final MainActivity activity;

    public LastArticleDialogListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v, CommonDialog dialog) {
        // Opens the URL saved under "lastArticle" in preferences, then closes the dialog.
        BrowserActivity.startWithUrl(activity,SpUtils.getString("lastArticle"));
        dialog.dismiss();
    }
}
