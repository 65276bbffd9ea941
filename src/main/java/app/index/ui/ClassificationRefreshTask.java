/*
 * Refreshes the classification screen by loading the first article's preview image into the
 * fragment's articleIv and then calling notifyDataSetChanged on the fragment's adapter; a null or
 * empty list skips the image but still notifies.
 */
package app.index.ui;

import com.gz.bird.model.ArticleModel;
import com.gz.bird.ui.main.MainClassificationFragment;
import com.gz.common.GlideApp;

import java.util.List;

public class ClassificationRefreshTask implements Runnable {
    public final MainClassificationFragment fragment;
    public final List list;

    public ClassificationRefreshTask(MainClassificationFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        if (null != list && list.size() > 0) {
            GlideApp.loadImage(((ArticleModel) list.get(0)).getPreimgUrl(), fragment.getActivity(), fragment.articleIv);
        }
        MainClassificationFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
