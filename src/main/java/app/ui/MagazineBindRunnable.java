/*
 * Runnable that fills the main activity's magazine header from one MagazineModel: title, code, an
 * optional HTML summary and the cover image.
 */
package app.ui;

import android.text.Html;

import com.gz.bird.model.MagazineModel;
import com.gz.common.GlideApp;
import com.gz.common.MainWithClickActivity;

import app.util.AndroidUtil;

public
class MagazineBindRunnable implements Runnable {
  public final MainWithClickActivity activity;
  public final MagazineModel model;

  public MagazineBindRunnable(MainWithClickActivity activity, MagazineModel model) {
    this.activity = activity;
    this.model = model;
  }

  @Override
  public void run() {
    // Turns off closing the second floor by pulling before the views are filled.
    activity.twoLevelHeader.setEnablePullToCloseTwoLevel(false);
      activity.magazines_name.setText(model.getTitle());
      activity.magazines_time.setText(model.getTcode());

    // When tinfo is null or empty, the article list keeps its earlier text rather than being
    // cleared.
    if (AndroidUtil.isNotEmptyString(model.getTinfo())) {
      activity.articleList.setText(Html.fromHtml(model.getTinfo()));
    }
    // Loads the image URL into magazinesImg, passing the activity as the context.
    GlideApp.loadImage(model.getImgUrl(), activity, activity.magazinesImg);
  }
}
