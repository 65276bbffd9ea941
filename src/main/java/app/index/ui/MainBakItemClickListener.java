/*
 * Routes a tapped list position to a screen chosen by the adapter's view type for that row. Type 6
 * opens IndexActivity with the article id in a bundle, types 1, 2 and 4 open the article in
 * BrowserActivity by id, and type 3 opens its description as a URL when that begins with "http".
 * Type 8 opens AuthorActivity and type 9 CategoryActivity, both with the id as text; other types
 * do nothing.
 */
package app.index.ui;

import android.os.Bundle;

import com.gz.bird.ui.main.AuthorActivity;
import com.gz.bird.ui.main.CategoryActivity;
import com.gz.bird.ui.main.IndexActivity;
import com.gz.bird.ui.main.MainBakActivity;
import com.gz.common.BrowserActivity;

import app.ui.Callbacks;
import app.util.AndroidUtil;

public class MainBakItemClickListener implements Callbacks.IntCallback {
    public final MainBakActivity activity;

    public MainBakItemClickListener(MainBakActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(int position) {

        if (activity.adapter.getItemViewType(position) == 6) {
            Bundle bundle = new Bundle();
            bundle.putString("", "" + activity.adapter.getArticle(position).getId());
            IndexActivity.startWithBundle(activity, bundle);
        } else if (
                activity.adapter.getItemViewType(position) == 1 |
                        activity.adapter.getItemViewType(position) == 2 |
                        activity.adapter.getItemViewType(position) == 4) {  // 文字和图片
            BrowserActivity.startByArticleId(activity, activity.adapter.getArticle(position).getId());
        } else if (activity.adapter.getItemViewType(position) == 3
                && AndroidUtil.isNotEmptyString(activity.adapter.getArticle(position).getDescription())
                && activity.adapter.getArticle(position).getDescription().startsWith("http")) {
            BrowserActivity.start(activity, activity.adapter.getArticle(position).getDescription());
        } else if (activity.adapter.getItemViewType(position) == 8) {
            AuthorActivity.start(activity, activity.adapter.getArticle(position).getId() + "");
        }
        // This check is a separate if rather than part of the else-if chain; type 9 matches none
        // of the branches above, so each tap still opens at most one screen.
        if (activity.adapter.getItemViewType(position) == 9) {
            CategoryActivity.start(activity, activity.adapter.getArticle(position).getId() + "");
        }
    }


}
