/*
 * Fills MainBakActivity's magazine header with one magazine's title, issue code, HTML intro and
 * cover, after turning off pull-to-close on the two-level header.
 */
package app.index.ui;

import android.text.Html;

import com.gz.bird.model.MagazineModel;
import com.gz.bird.ui.main.MainBakActivity;
import com.gz.common.GlideApp;

import app.util.AndroidUtil;

public class MagazineHeaderUpdater implements Runnable {
    public final MainBakActivity activity;
    public final MagazineModel magazine;

    public MagazineHeaderUpdater(MainBakActivity activity, MagazineModel magazine) {
        this.activity = activity;
        this.magazine = magazine;
    }

    @Override
    public void run() {
        activity.header.setEnablePullToCloseTwoLevel(false);
        activity.magazines_name.setText(magazine.getTitle());
        activity.magazines_time.setText(magazine.getTcode());
        // A missing or empty intro leaves the previous text in place instead of clearing it.
        if (AndroidUtil.isNotEmptyString(magazine.getTinfo())) {
            activity.articleList.setText(Html.fromHtml(magazine.getTinfo()));
        }
        GlideApp.loadImage(magazine.getImgUrl(), activity, activity.magazinesImg);
        // The tag is reset to the same URL the cover was loaded from, on every run.
        activity.magazinesImg.setTag(magazine.getImgUrl());
    }
}
