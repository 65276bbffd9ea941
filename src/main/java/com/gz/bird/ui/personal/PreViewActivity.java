/*
 * Shows a list of articles in a RecyclerView inside a SmartRefreshLayout, loading on entry with
 * load-more turned off. initView is empty, and all setup happens in initData. initData builds the
 * adapter and the list, registers PreViewRefreshListener and calls autoRefresh. Replies return to
 * onSuccess, which parses a JSON array and posts the adapter update, or to onError, which posts
 * the end of the refresh.
 */
package com.gz.bird.ui.personal;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;
import com.gz.bird.model.ArticleModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.AndroidUtil;
import app.index.ui.ArticleAdapter;
import app.personal.bookcase.PreViewItemListener;
import app.personal.bookcase.PreViewRefreshListener;
import app.ui.AppUtils;
import app.ui.BaseActivity;
import app.ui.FirstItemTopSpaceDecoration;

import java.util.List;
import java.util.Map;

public class PreViewActivity extends BaseActivity {

    @BindView(R.id.list)
    public RecyclerView recyclerView;

    @BindView(R.id.refresh)
    public SmartRefreshLayout refreshLayout;

    public ArticleAdapter adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onSuccess(Map<String, String> params, String url, String result, int status) {
        // The list is handed to the adapter on the main thread, just before the notify.
        List<ArticleModel> articles = JSON.parseArray(result, ArticleModel.class);
        handler.post(() -> {
            adapter.setArticles(articles);
            // Success and error both post refreshLayout.finishRefresh(1000), so the refresh state ends the
            // same way on either result.
            refreshLayout.finishRefresh(1000);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onError(Map<String, String> params, String url, String result, int status) {
        // Base-class error handling runs first. Only the end of the refresh is posted here.
        super.onError(params, url, result, status);
        handler.post(() -> {
            refreshLayout.finishRefresh(1000);
        });
    }

    @Override
    public void initData() {
        // The night-mode flag is read once, when the adapter is created.
        adapter = new ArticleAdapter(this, AppUtils.isNightModeEnabled());
        adapter.setItemClickListener(new PreViewItemListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20.0F)));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new PreViewRefreshListener(this));
        // Load-more is off, so only pull-to-refresh and the initial autoRefresh request data.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();
    }

    @Override
    public void initImmersionBar() {
        // The status bar is transparent, with dark font when night mode is on.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).transparentStatusBar().statusBarDarkFont(AppUtils.isNightModeEnabled()).init();
    }

    @Override
    public int getThemeRes() {
        // This returns NightTheme in every case, independent of AppUtils.isNightModeEnabled.
        return R.style.NightTheme;
    }
}
