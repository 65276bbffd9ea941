/*
 * Shows one category's article list and lets the user share that category's page. start passes the
 * category id as the "id" extra, which initView reads before autoRefresh. refreshData sends the
 * id, pageNo and pageSize to getSubjectOne, and the reply returns to onSuccess. onSuccess parses
 * it into categoryInfo, sets the share icon, replaces or appends the list, and posts a
 * CategoryUpdater. The share getters read categoryInfo, so they need at least one reply first.
 */
package com.gz.bird.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;
import com.gz.bird.model.CategryInfoModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.index.ui.CategoryRefreshListener;
import app.index.ui.CategoryUpdater;
import app.search.ui.ArticleAdapter;
import app.ui.FirstItemTopSpaceDecoration;
import app.ui.ApiEndpoints;
import app.ui.AppUtils;
import app.util.AndroidUtil;

import java.util.HashMap;
import java.util.Map;

public class CategoryActivity extends BaseShareActivity {
    /**
     * pageNo 1 makes onSuccess replace the list and other values make it append. This class only
     * reads both fields.
     */
    public int pageNo = 1;
    public int pageSize = 20;

    @BindView(R.id.info)
    public TextView info;

    @BindView(R.id.author_refresh)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.article_list)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_classification)
    public TextView title;

    @BindView(R.id.under_line)
    public View underLine;

    /**
     * Null until initData creates it.
     */
    public ArticleAdapter adapter = null;

    /**
     * Latest parsed reply, null before the first onSuccess. All three share getters that read it
     * dereference it.
     */
    public CategryInfoModel categoryInfo = null;

    /**
     * From the "id" extra; null when the intent has no extras.
     */
    public String categoryId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_category;
    }

    /**
     * Static entry point that loads the page currently held in pageNo.
     */
    public static  void refreshData(CategoryActivity activity){
        activity.loadArticles();
    }

    /**
     * The values go over as strings; for example, the third page of 20 sends "3" and "20".
     */
    private void loadArticles() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("id", categoryId);
        paramMap.put("pageNo", pageNo + "");
        paramMap.put("pageSize", pageSize + "");
        ApiEndpoints.getSubjectOne(paramMap, this);
    }

    @Override
    public void initView() {
        // The id has to be read before autoRefresh, because any load that follows sends
        // categoryId.
        if(getIntent().getExtras()!=null){
            categoryId = getIntent().getExtras().getString("id");
        }
        refreshLayout.autoRefresh();
        // Load-more is turned on here, with no check for content filling the screen.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void initData() {
        adapter = new ArticleAdapter(this);

        MainLinearLayoutManager layoutManager = new MainLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20.0F)));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // One multi-listener handles refresh and load-more for the layout.
        refreshLayout.setOnMultiListener(new CategoryRefreshListener(this));
    }

    @Override
    public void initImmersionBar() {
        // In night mode the status bar gets the night color with light icons; otherwise it gets
        // the day color with dark icons. The navigation bar is hidden in both modes.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarColor(AppUtils.isNightMode() ? R.color.author_status_color: R.color.day_author_bg_color)
                .statusBarDarkFont(!AppUtils.isNightMode())
                .init();
    }

    @OnClick(R.id.iv_back)
    public void viewClick(){
        finish();
    }

    @Override
    public String getShareContent() {
        // Built from the catalog title inside the reply, not the top-level title used by
        // getShareTitle.
        return "这是晨星阅读的"+categoryInfo.getLbCatalog().getTitle()+"栏目";
    }

    @Override
    public String getShareUrl() {
        // The category id is appended to the share URL unencoded.
        return "https://api.example/api/lb_subject/share?id="+categoryId;
    }

    @Override
    public String getShareImageUrl() {
        // Uses the first post of the latest reply. The share icon is visible only when that
        // reply's list is not empty.
        return categoryInfo.getLbPostList().get(0).getImgUrl();
    }

    @Override
    public String getShareTitle() {
        return categoryInfo.getTitle();
    }

    @Override
    public void onSuccess(Map<String, String> params, String path, String data, int status) {
        // Each reply replaces categoryInfo, so the share data follows the most recent page.
        categoryInfo = JSON.parseObject(data, CategryInfoModel.class);
        handler.post(()->{
            // An empty page hides the share icon and any non-empty page shows it; the change is
            // posted through handler.
            if(categoryInfo.getLbPostList().size()==0){
                findViewById(R.id.iv_share).setVisibility(View.GONE);
            }else{
                findViewById(R.id.iv_share).setVisibility(View.VISIBLE);
            }
        });

        // Page 1 replaces the list and any later page appends to it, directly in the callback.
        if(pageNo==1){
            adapter.replaceArticles(categoryInfo.getLbPostList());
        }else{
            adapter.appendArticles(categoryInfo.getLbPostList());
        }

        // Queued after the visibility change on the same handler.
        handler.post(new CategoryUpdater(this));
    }

    /**
     * Uses the "id" key that initView reads back.
     */
    public static void start(Context context, String id){
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
