/*
 * Routes a tap on a preview list item to a screen chosen by the adapter's view type at that
 * position. Type 6 opens the index screen with the item's id in a bundle. Types 1, 2 and 4 open
 * the article browser by id, type 3 opens its description as a web address, type 8 opens the
 * author page and type 9 the category page. Any other type does nothing.
 */
package app.personal.bookcase;

import android.os.Bundle;

import com.gz.bird.ui.main.AuthorActivity;
import com.gz.bird.ui.main.CategoryActivity;
import com.gz.bird.ui.main.IndexActivity;
import com.gz.bird.ui.personal.PreViewActivity;
import com.gz.common.BrowserActivity;

import app.ui.Callbacks;
import app.util.AndroidUtil;

public class PreViewItemListener implements Callbacks.IntCallback {
  public final PreViewActivity activity;

  public PreViewItemListener(PreViewActivity activity) {
    this.activity = activity;
  }

  @Override public void accept(int position) {
    if (activity.adapter.getItemViewType(position)== 6){

      Bundle bundle = new Bundle();
      // The id is passed as a string under the key "id".
      bundle.putString("id", activity.adapter.getItem(position).getId()+"");
      IndexActivity.startWithBundle(activity, bundle);

    } else if (activity.adapter.getItemViewType(position)== 1 | activity.adapter.getItemViewType(position)== 2 | activity.adapter.getItemViewType(position)== 4){

      BrowserActivity.startByArticleId(activity, activity.adapter.getItem(position).getId());

    } else if (activity.adapter.getItemViewType(position)== 3) {
      // only descriptions that are web links are opened
      if (AndroidUtil.isNotEmptyString(activity.adapter.getItem(position).getDescription())&&activity.adapter.getItem(position).getDescription().startsWith("http")){
        BrowserActivity.start(activity, activity.adapter.getItem(position).getDescription());
      }
    } else if (activity.adapter.getItemViewType(position)== 8) {
      AuthorActivity.start(activity,activity.adapter.getItem(position).getId()+"");
    }

    // This check sits outside the else-if chain, but type 9 matches no earlier branch, so each tap
    // opens at most one screen.
    if (activity.adapter.getItemViewType(position)== 9) {

      CategoryActivity.start(activity,activity.adapter.getItem(position).getId()+"");
    }

  }
}
