/*
 * Routes a tap on a list position to a screen chosen by the adapter's view type at that position,
 * passing on the item's id or description.
 */
package app.ui;

import android.os.Bundle;

import com.gz.bird.ui.main.AuthorActivity;
import com.gz.bird.ui.main.CategoryActivity;
import com.gz.bird.ui.main.IndexActivity;
import com.gz.common.BrowserActivity;
import com.gz.common.MainWithClickActivity;

import app.util.AndroidUtil;

public
class MainItemClickListener implements Callbacks.IntCallback {
  public final MainWithClickActivity activity;

  public MainItemClickListener(MainWithClickActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(int value) {
    // Type 6 opens IndexActivity with the id turned into a string under key "id"; for example, id
    // 42 becomes "42".
    if (activity.adapter.getItemViewType(value) == 6) {
      Bundle bundle = new Bundle();
      bundle.putString("id", activity.adapter.getItem(value).getId() + "");
      IndexActivity.startWithBundle(activity, bundle);
    } else if (activity.adapter.getItemViewType(value) == 1
      | activity.adapter.getItemViewType(value) == 2
      | activity.adapter.getItemViewType(value) == 4) {

      // Any of types 1, 2 or 4 opens the browser by article id.
      BrowserActivity.startByArticleId(activity, activity.adapter.getItem(value).getId());
    } else if (
      (activity.adapter.getItemViewType(value) == 3) && (AndroidUtil.isNotEmptyString(activity.adapter.getItem(value).getDescription()))
        && activity.adapter.getItem(value).getDescription().startsWith("http")) {//描述是网址时用浏览器打开

      // Type 3 opens the description as a URL only when it starts with "http"; a type 3 item with
      // any other description does nothing.
      BrowserActivity.start(activity, activity.adapter.getItem(value).getDescription());
    } else if (activity.adapter.getItemViewType(value) == 8) {//进入作者主页
      AuthorActivity.start(activity, activity.adapter.getItem(value).getId() + "");
    }

    // This check sits apart from the chain above, but type 9 matches none of those branches, so
    // only this one fires.
    if (activity.adapter.getItemViewType(value) == 9) {
      CategoryActivity.start(activity, activity.adapter.getItem(value).getId() + "");
    }

  }

}
