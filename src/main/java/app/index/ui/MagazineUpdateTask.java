/*
 * Fills the main screen's magazine header from one MagazineModel when run. It sets the title and
 * time, shows tinfo as HTML text, and loads the cover image with Glide. Pull-to-close of the
 * two-level header is also turned off.
 */
package app.index.ui;

import android.text.Html;

import com.gz.bird.model.MagazineModel;
import com.gz.bird.ui.main.MainActivity;
import com.gz.common.GlideApp;

import app.util.AndroidUtil;

public class MagazineUpdateTask implements Runnable {
    public final MainActivity activity;
    public final MagazineModel magazine;

    public MagazineUpdateTask(MainActivity activity, MagazineModel magazine) {
        this.activity = activity;
        this.magazine = magazine;
    }

    @Override
    public void run() {

            activity.twoLevelHeader.setEnablePullToCloseTwoLevel(false);
            activity.magazines_name.setText(this.magazine.getTitle());
            this.activity.magazines_time.setText(this.magazine.getTcode());
            // Without tinfo, articleList keeps whatever text it already had, because nothing
            // clears it.
            if (AndroidUtil.isNotEmptyString(this.magazine.getTinfo())) {
                this.activity.articleList.setText(Html.fromHtml(this.magazine.getTinfo()));
            }

            // Prefers secondImgUrl and falls back to imgUrl only when the second URL is empty.
            if (AndroidUtil.isNotEmptyString(this.magazine.getSecondImgUrl())) {
                GlideApp.loadImage(this.magazine.getSecondImgUrl()
                        , this.activity, this.activity.magazinesImg);

            } else {
                GlideApp.loadImage(this.magazine.getImgUrl()

                        , this.activity, this.activity.magazinesImg);

            }

    }
}
