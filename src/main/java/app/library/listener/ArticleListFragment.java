/*
 * Shows a fixed list of articles in the base list fragment's recycler view. Pull-to-refresh and
 * load-more are both turned off. newInstance stores the list through setArticles, and refreshData
 * later builds an adapter from that list and sets up the recycler view around it.
 */
package app.library.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gz.bird.R;
import com.gz.bird.model.ArticleModel;
import com.gz.bird.ui.main.MainLinearLayoutManager;
import com.gz.bird.ui.personal.BaseListFragment;

import app.search.ui.ArticleAdapter;
import app.ui.FirstItemTopSpaceDecoration;
import app.util.AndroidUtil;

import java.util.List;

public class ArticleListFragment extends BaseListFragment {
    public List<ArticleModel> articles;
    public ArticleAdapter adapter = null;

    public static ArticleListFragment newInstance(List<ArticleModel> articles){
        ArticleListFragment f =new ArticleListFragment();
        f.setArticles(articles);
        return f;
    }

    @Override
    public int getLayoutId() {
        return com.gz.bird.R.layout.lib_index_article;
    }


    /**
     * Only keeps the reference. Nothing is drawn until refreshData runs, so the list has to be set
     * before then.
     */
    public void setArticles(List<ArticleModel> articles) {
        this.articles = articles;
    }
    @Override
    public void refreshData() {
        // A new adapter is built on every call and replaces whichever adapter was set on the
        // recycler view before.
        adapter = new ArticleAdapter(getActivity());
        adapter.addMoreArticles(articles);

        LinearLayoutManager layoutManager = new MainLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Only index 0 is checked. The 20dp top-space decoration is added when there is no
        // decoration yet, or when the first one is of another type, so repeated refreshes don't
        // add it again while it sits first.
        if (recyclerView.getItemDecorationCount() > 0) {
            if (!(recyclerView.getItemDecorationAt(0) instanceof FirstItemTopSpaceDecoration)) {
                recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20.0F)));
            }
        } else {
            recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20.0F)));
        }

        recyclerView.setAdapter(adapter);
        // The whole list is supplied at creation and nothing here fetches more, so both gestures
        // are disabled.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }
}
