/*
 * Lists the articles of one special in a pull-to-refresh list that asks for 20 items per page.
 * initView starts a refresh on open, and initData wires the adapter and a SpecialRefreshListener
 * around the activity. The static requestListFor lets other classes send the page request. Each
 * reply replaces the list when pageNo is 1 and appends otherwise, then SpecialActivityUpdater is
 * posted.
 */
package com.gz.bird.ui.library;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;
import com.gz.bird.model.LibSpecialModel;
import com.gz.bird.ui.main.MainLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.library.listener.SpecialActivityUpdater;
import app.library.listener.SpecialRefreshListener;
import app.search.ui.ArticleAdapter;
import app.ui.ApiEndpoints;
import app.ui.AppUtils;
import app.ui.BaseActivity;
import app.ui.FirstItemTopSpaceDecoration;
import app.util.AndroidUtil;

import java.util.HashMap;
import java.util.Map;

public class SpecialActivity extends BaseActivity {

    @BindView(R.id.info)
    public TextView info;
    @BindView(R.id.tv_classification)
    public TextView title;
    @BindView(R.id.author_refresh)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.article_list)
    public RecyclerView recyclerView;
    @BindView(R.id.under_line)
    public View underLine;
    @BindView(R.id.special_img)
    public ImageView special_img;

    /**
     * Stays null when the intent has no extras, and is then sent as the request's id value.
     */
    public String specialId;
    /**
     * The replace-or-append choice in onSuccess reads this; 1 means the first page.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public ArticleAdapter adapter = null;
    /**
     * Holds the most recently parsed reply, not a merge of all pages.
     */
    public LibSpecialModel special = null;

    public static void requestListFor(SpecialActivity activity) {
        activity.requestList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lib_special;
    }

    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            specialId = getIntent().getExtras().getString("");
        }

        // Starts a refresh on open, so the first page loads without a pull.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void initData() {
        adapter = new ArticleAdapter(this);
        LinearLayoutManager layoutManager = new MainLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Converts 20dp to pixels for the top-space decoration.
        recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20.0F)));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new SpecialRefreshListener(this));
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(!AppUtils.isNightModeEnabled()).init();
    }

    @OnClick({R.id.iv_back})
    public void viewClick() {
        finish();
    }

    @Override
    public void onSuccess(Map<String, String> params, String path, String response, int status) {
        // There is no path check: every successful reply is parsed as a LibSpecialModel, since
        // this screen sends only the special request.
        special = JSON.parseObject(response, LibSpecialModel.class);
        // For example, pageNo 1 replaces the adapter's articles and pageNo 2 appends the new 20
        // after them.
        if (pageNo == 1) {
            adapter.replaceArticles(special.getLbPostList());
        } else {
            adapter.appendArticles(special.getLbPostList());
        }

        handler.post(new SpecialActivityUpdater(this));
    }

    private void requestList() {
        Map<String, String> params = new HashMap<>();
        params.put("", specialId);
        // Page number and size go out as strings, such as "1" and "20".
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        ApiEndpoints.getSpecial(params, this);
    }

    public static void startWithId(Context context, String id) {
        Intent intent = new Intent(context, SpecialActivity.class);
        intent.putExtra("", id);
        context.startActivity(intent);
    }
}
