package app.index.ui;

import android.view.View;

import com.gz.bird.ui.main.MainActivity;
import com.gz.common.BrowserActivity;

import app.util.SpUtils;
import lib.dialog.CommonDialog;

public class LastArticleDialogListener implements CommonDialog.OnDialogClickListener {
    public final MainActivity activity;

    public LastArticleDialogListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v, CommonDialog dialog) {
        // Opens the article whose id is saved under "lastArticle" in preferences, then closes the dialog.
        BrowserActivity.startByArticleId(activity,SpUtils.getInt("lastArticle",0));
        dialog.dismiss();
    }
}
