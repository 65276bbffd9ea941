/*
 * Shows one catalog's articles in a vertical list that does not scroll on its own. newInstance
 * stores the catalog id under the "page" argument, and onCreate copies it into catalogId. initView
 * then sends that id as the "catalogId" request parameter, with this fragment as the callback.
 * refreshData builds the adapter and wires the list. onSuccess parses the response into
 * ArticleModel rows and hands all adapter work to handler, so those posted steps depend on
 * refreshData having set adapter first.
 */
package com.gz.bird.ui.main;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.gz.bird.R;
import com.gz.bird.model.ArticleModel;
import com.gz.bird.ui.personal.BaseListFragment;

import app.util.AndroidUtil;
import app.index.ui.ClassificationRefreshTask;
import app.index.ui.ClassificationAdapter2;
import app.ui.FirstItemTopSpaceDecoration;
import app.ui.ApiEndpoints;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainClassificationFragment extends BaseListFragment {

    @BindView(R.id.article_img)
    public ImageView articleIv;

    public ClassificationAdapter2 adapter = null;
    /**
     * Filled in onCreate from the "page" argument and read by initView when it builds the request.
     */
    public String catalogId;

    // Lets tasks posted by this fragment reach its adapter.
    public static ClassificationAdapter2 getAdapter(MainClassificationFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void initView() {
        // The request map carries only the catalog id, and the fragment itself receives the
        // response through onSuccess.
        Map<String, String> param = new HashMap<>();
        param.put("catalogId", catalogId);
        ApiEndpoints.getCatalogPost(param, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_classfication;
    }

    @Override
    public void refreshData() {
        // Each call creates a new, separate adapter and sets it on the list, so rows held by an
        // earlier adapter are not carried over.
        adapter = new ClassificationAdapter2(getActivity());
        // This layout manager refuses vertical scrolling, and with nested scrolling also off at
        // the next steps, the list relies on its parent to move.
        MainLinearLayoutManager mainLinearLayoutManager = new MainLinearLayoutManager(getActivity());
        mainLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mainLinearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Only index 0 is checked, so repeat calls don't stack spacing there. On the first call
        // the count is 0 and the 3dp decoration is added; on a later call index 0 already holds
        // one, so nothing is added.
        if(recyclerView.getItemDecorationCount() > 0) {
            if(!(recyclerView.getItemDecorationAt(0) instanceof FirstItemTopSpaceDecoration)) {
                recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(3)));
            }
        } else {
            recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(3)));
        }
        recyclerView.setAdapter(adapter);
        // Both gestures are off, so the list's rows come from the request that initView sends, not
        // from pulling or scrolling.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Reads the key that newInstance writes, so the fragment expects to be created through
        // newInstance.
        catalogId = bundle.getString("page");
    }

    /**
     * Factory that passes the catalog id through fragment arguments rather than a constructor.
     */
    public static MainClassificationFragment newInstance(String catalogId) {
        MainClassificationFragment classficationFragment = new MainClassificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page", catalogId);
        classficationFragment.setArguments(bundle);
        return classficationFragment;
    }

    @Override
    public void onSuccess(Map<String, String> params, String url, String response, int status) {
        // The rows are replaced on the main thread, before the posted task redraws them.
        List<ArticleModel> articleList = JSON.parseArray(response, ArticleModel.class);
        handler.post(() -> adapter.replaceArticles(articleList));
        handler.post(new ClassificationRefreshTask(this, articleList));
    }
}
