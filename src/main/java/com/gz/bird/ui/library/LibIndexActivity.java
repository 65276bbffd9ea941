/*
 * Shows the library index: a RecyclerView of specials that loads page by page, with an author
 * block and a post block slotted in. onCreate sets the theme and status bar and binds views; then
 * initView builds the adapter and load-more wiring, and initData requests the first page.
 * onSuccess dispatches on the URL. A specials page is appended and, on page 1, triggers the random
 * author request. The author reply inserts a title item and the authors, and a post reply sets a
 * new list and a hot list. List updates and errors are posted to handler.
 */
package com.gz.bird.ui.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;
import com.gz.bird.model.ArticleModel;
import com.gz.bird.model.LibAuthorModel;
import com.gz.bird.model.LibPostListModel;
import com.gz.bird.model.LibSpecialListModel;
import com.gz.bird.model.LibSpecialModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.AndroidUtil;
import app.util.ApiCallback;
import app.library.listener.LibIndexItemClickListener;
import app.library.listener.LibIndexLoadMoreListener;
import app.library.listener.LibIndexRefreshDoneRunnable;
import app.library.listener.LibIndexDataUpdater;
import app.library.listener.LibIndexAdapterNotifier;
import app.library.listener.LibIndexErrorToast;
import app.library.listener.LibIndexAdapter;
import app.splash.ScreenSetup;
import app.ui.FirstItemTopSpaceDecoration;
import app.ui.ApiEndpoints;
import app.ui.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *
 * 図書館index activity
 *
 */
public class LibIndexActivity extends FragmentActivity implements ScreenSetup, ApiCallback {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Null until initView; onSuccess and CachedViewExtension both use it, so both depend on
     * initView having run.
     */
    public LibIndexAdapter adapter = null;

    /**
     * Created while the activity is constructed on the main thread; reply handling posts its UI
     * work here.
     */
    public Handler handler = new Handler();

    /**
     * Names the next page to request, and advances only when a full page arrives.
     */
    public int pageNo = 1;// 页码
    /**
     * A reply shorter than this is treated as the last page.
     */
    public int pageSize = 10;// 每页的记录数

    public static void start(Context context) {
        Intent starter = new Intent(context, LibIndexActivity.class);
        context.startActivity(starter);
    }

    /**
     * 点击X
     */
    @OnClick(value = R.id.iv_back)
    public void btnClick(){
        finish();
    }

    public int resolveColor(int colorRes) {
        return getResources().getColor(colorRes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the layout inflates with day or night styling.
        setTheme(AppUtils.isNightModeEnabled() ? R.style.NightTheme : R.style.DayTheme);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(!AppUtils.isNightModeEnabled())
                .init();
        setContentView(getLayoutId());
        // Fills recyclerView and refreshLayout; initView, called next, relies on both.
        ButterKnife.bind(this);

        // initView builds the list and adapter before initData sends the first request, so the
        // adapter exists when the reply arrives.
        initView();
        initData();
    }


    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        ApiEndpoints.getSpecialList(params, this);
    }

    @Override
    public void initView() {
        // 初始化ui
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The decoration receives 20dp converted to pixels.
        recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20.0F)));

        adapter = new LibIndexAdapter(this);
        adapter.setItemClickListener(new LibIndexItemClickListener(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.setHeaderTriggerRate(0.9f);
        // Pull-to-refresh is off, so only load-more at the bottom pages through the specials.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnLoadMoreListener(new LibIndexLoadMoreListener(this));

        recyclerView.getRecycledViewPool().setMaxRecycledViews(5, 0); //类型5的ViewHolder不放入缓存池
        // The recycler consults this extension before its shared pool, so type-2 positions reuse
        // adapter.cachedViews.
        recyclerView.setViewCacheExtension(new CachedViewExtension());
    }


    @Override
    public void onSuccess(Map<String, String> requestParams, String url, final String result, int status) {
        if (url.contains("api/v2/library/get_special_list")) {/// 专题列表
            // The page is added before the author request goes out, so the author block lands
            // after the specials (replies arrive on other threads).
            LibSpecialListModel libSpecialListModel = JSON.parseObject(result, LibSpecialListModel.class);
            adapter.addItems(libSpecialListModel.getData());
            if (pageNo == 1) {
                ApiEndpoints.getRandAuthorList(this);
            }
            // Example: with pageSize 10, a reply of 10 specials moves pageNo from 1 to 2; a reply
            // of 7 leaves pageNo alone and turns load-more off, so scrolling requests nothing
            // more.
            if (libSpecialListModel.getData().size() == pageSize) {
                pageNo++;
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
            // Posted last, after pageNo and the load-more flag are settled.
            handler.post(new LibIndexRefreshDoneRunnable(this));

        } else if (url.contains("api/v2/library/get_rand_author_list")) {//作者列表
            LibSpecialModel libSpecialModel = new LibSpecialModel();
            libSpecialModel.setShowType(2);/// 添加一个title item
            // The title goes at index 3 when at least three items exist, otherwise at the end.
            // Example: with 2 specials it lands at index 2; with 10 it sits between the third and
            // fourth specials.
            if (adapter.getItemCount() >= 3) {
                adapter.addItem(libSpecialModel, 3);
            } else {
                adapter.addItem(libSpecialModel, adapter.getItemCount());
            }
            // The author reply is a bare JSON array, so it is parsed with parseArray, unlike the
            // object replies.
            List<LibAuthorModel> models = JSON.parseArray(result, LibAuthorModel.class);
            adapter.addAuthorItems(models);
            handler.post(new LibIndexDataUpdater(this));
        } else if (url.contains("api/v2/library/get_post_list")) {/// 帖子列表
            LibPostListModel model = JSON.parseObject(result, LibPostListModel.class);

            // Order matters: index 0 holds the new list and index 1 the hot list, as setPostItems
            // receives them.
            List<List<ArticleModel>> items = new ArrayList<>();
            items.add(model.getNewLbPostList());
            items.add(model.getHotLbPostList());
            adapter.setPostItems(items);
            handler.post(new LibIndexAdapterNotifier(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lib_index;
    }

    @Override
    public void onError(Map<String, String> requestParams, String url, final String result, int status) {
        // The error text is handed to a posted runnable, so it is shown on the handler's thread
        // rather than the callback's.
        handler.post(new LibIndexErrorToast(this, result));
    }

    /**
     * 类型为2的item直接取adapter中缓存的View
     */
    class CachedViewExtension extends RecyclerView.ViewCacheExtension {
        public CachedViewExtension() {
        }

        @Override
        @Nullable
        public View getViewForPositionAndType(@NonNull RecyclerView.Recycler recycler, int position, int type) {
            // Returning null, for every other type, makes the recycler fall back to its pool or to
            // the adapter to get a view.
            if (type == 2) {
                return adapter.cachedViews.get(position);
            } else {
                return null;
            }
        }
    }
}
