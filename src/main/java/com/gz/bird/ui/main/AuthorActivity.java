/*
 * Shows one author's article list and lets the user share that author's page. start passes the
 * author id as the "id" extra, and initView reads it before calling autoRefresh. refreshData sends
 * the id, pageNo and pageSize to getAuthorOne, with this activity as the callback. onSuccess
 * parses the reply into authorInfo and fills the adapter, replacing the list on page 1 and
 * appending on later pages. It then posts the view updates through handler. The share getters read
 * authorInfo and the name view, so a share is only meaningful after a reply has arrived.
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
import com.gz.bird.model.AuthorInfoModel;
import com.gz.common.CustomRoundAngleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.AndroidUtil;
import app.index.ui.AuthorRefreshListener;
import app.index.ui.AuthorInfoUpdater;
import app.index.ui.ArticleAdapter2;
import app.ui.FirstItemTopSpaceDecoration;
import app.ui.ApiEndpoints;
import app.ui.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 作者页面
 */
public class AuthorActivity extends BaseShareActivity {

    /**
     * Sent with every request. When a reply arrives, pageNo 1 makes onSuccess replace the list and
     * any other value makes it append. This class only reads these fields.
     */
    public int pageNo = 1;
    public int pageSize = 20;

    @BindView(R.id.info)
    public TextView info;

    @BindView(R.id.author_img)
    public CustomRoundAngleImageView img;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.author_refresh)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.article_list)
    public RecyclerView recyclerView;

    /**
     * Created in initData; it stays null until then, so onSuccess needs initData to have run
     * first.
     */
    public ArticleAdapter2 articleAdapter = null;

    /**
     * Holds the most recent parsed reply and is null until the first onSuccess. getShareContent
     * and getShareImageUrl dereference it.
     */
    public AuthorInfoModel authorInfo = null;

    /**
     * Read from the "id" extra in initView. It stays null when the intent has no extras and is
     * used unchanged in both the request and the share URL.
     */
    public String authorId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_author;
    }

    /**
     * Static entry point that starts a load of whichever page pageNo currently holds.
     */
    public static  void refreshData(AuthorActivity activity){
        activity.loadArticles();
    }

    /**
     * Numbers are sent as strings; for example, page 2 with size 20 gives "2" and "20". The reply
     * comes back to onSuccess or onError on this activity.
     */
    private void loadArticles() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("id", authorId);
        paramMap.put("pageNo", pageNo + "");
        paramMap.put("pageSize", pageSize + "");
        ApiEndpoints.getAuthorOne(paramMap, this);
    }

    @Override
    public void onError(Map<String, String> params, String path, String message, int status) {
        super.onError(params, path, message, status);
    }

    @Override
    public void initView() {
        // authorId has to be set before autoRefresh, because any load that follows sends it.
        if(getIntent().getExtras()!=null){
            authorId = getIntent().getExtras().getString("id");
        }
        refreshLayout.autoRefresh();
        refreshLayout.setEnablePureScrollMode(false);
        // Keeps load-more off while the list does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void initData() {
        MainLinearLayoutManager layoutManager = new MainLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        // 20 dp converted to pixels for the first-item decoration.
        recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20.0F)));

        recyclerView.setLayoutManager(layoutManager);
        articleAdapter = new ArticleAdapter2(this);
        recyclerView.setAdapter(articleAdapter);

        // One listener object handles both pull-to-refresh and load-more for this layout.
        refreshLayout.setOnRefreshLoadMoreListener(new AuthorRefreshListener(this));
    }

    @Override
    public void initImmersionBar() {
        // Hides the navigation bar. In night mode the status bar gets the night color with light
        // icons; otherwise it gets the day color with dark icons.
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
        // Builds the share text around the author name from the last reply.
        return "请查看"+authorInfo.getName()+"在晨星阅读的最新文章";
    }


    @Override
    public String getShareUrl() {
        // The author id is appended to the share URL as it stands, without encoding.
        return "https://api.example/api/lb_author/share?id="+authorId;
    }

    @Override
    public String getShareImageUrl() {
        return authorInfo.getImgUrl();
    }

    @Override
    public String getShareTitle() {
        // Taken from the name view rather than from authorInfo, so it shows whatever that view
        // currently displays.
        return name.getText().toString();
    }

    @Override
    public void onSuccess(Map<String, String> params, String path, String data, int status) {
        // Each reply overwrites authorInfo, so the share getters always see the latest page's
        // data.
        authorInfo = JSON.parseObject(data, AuthorInfoModel.class);
        // The share icon is shown only when this reply has at least one post. For example, an
        // empty later page hides it again.
        handler.post(()->{
            if(authorInfo.getLbPostList().size()==0){
                findViewById(R.id.iv_share).setVisibility(View.GONE);
            }else{
                findViewById(R.id.iv_share).setVisibility(View.VISIBLE);
            }
        });
        // Page 1 replaces the adapter's contents and any other page appends to them. This runs
        // directly in the callback, not through handler.
        if(pageNo==1){
            articleAdapter.replaceArticles(authorInfo.getLbPostList());
        }else{
            articleAdapter.appendArticles(authorInfo.getLbPostList());
        }

        // Queued after the visibility change, so the header views are updated after the share icon
        // is set.
        handler.post(new AuthorInfoUpdater(this));
    }

    /**
     * Puts the id under the same "id" key that initView reads.
     */
    public static void start(Context context, String id){
        Intent intent = new Intent(context, AuthorActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
