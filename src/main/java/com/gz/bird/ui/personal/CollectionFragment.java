/*
 * Lists the logged-in user's collected articles, or shows a login prompt instead. initView sets up
 * the list and attaches the load listener. refreshData chooses which of the login panel, empty
 * panel and refresh layout show, and starts an automatic refresh only when logged in. The static
 * refreshData(fragment) lets outside code run the private loadData, which requests one page of
 * collections. onSuccess posts CollectionDataUpdater with the parsed model, and onError posts a
 * stop task only mid-refresh. A CollectionChangeEvent starts another refresh.
 */
package com.gz.bird.ui.personal;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gz.bird.R;
import com.gz.bird.model.CollectListModel;
import com.gz.bird.ui.login.LoginActivity;

import app.util.AndroidUtil;
import app.util.UserPrefs;
import app.model.CollectionChangeEvent;
import app.personal.bookcase.CollectionLoadListener;
import app.personal.bookcase.CollectionDataUpdater;
import app.personal.bookcase.CollectionStopRefreshTask;
import app.search.ui.ArticleAdapter;
import app.ui.FirstItemTopSpaceDecoration;
import app.ui.ApiEndpoints;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class CollectionFragment extends BaseListFragment {
    @BindView(R.id.no_data)
    public View noData;
    @BindView(R.id.no_login)
    public View noLogin;

    /**
     * Page number and size sent with each request, starting at page 1 with 20 items per page.
     */
    public int pageNo = 1;
    public int pageSize = 20;

    public ArticleAdapter collectionAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_collection;
    }

    @Override
    public boolean interceptError() {
        return true;
    }

    /**
     * Only the login button is bound here. It opens the login screen with op type 0.
     */
    @OnClick(R.id.login_btn)
    public void viewClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.login_btn) {
            LoginActivity.startWithOpType(getActivity(), 0);
        }
    }

    /**
     * Static entry point into the private loadData for code holding the fragment.
     */
    public static void refreshData(CollectionFragment collectionFragment) {
        collectionFragment.loadData();
    }
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // Numbers are sent as strings. With the defaults the request carries pageNo "1" and
        // pageSize "20".
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);
        ApiEndpoints.getMyCollect(params, this);
    }

    @Override
    public void onError(Map<String, String> params, String url, String response, int status) {
        super.onError(params, url, response, status);
        // The stop task is posted only when refreshLayout.isRefreshing() returns true.
        if (refreshLayout.isRefreshing()) {
            handler.post(new CollectionStopRefreshTask(this));
        }
    }

    /**
     * EventBus runs this on the main thread for each CollectionChangeEvent, and the refresh it
     * starts goes through the listener attached in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectionChange(CollectionChangeEvent collectionChangeEvent) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        collectionAdapter = new ArticleAdapter(getActivity(), true);
        LinearLayoutManager articleLayoutManager = new LinearLayoutManager(getActivity());
        articleLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only index 0 is checked. A first call finds no decorations and adds the 20dp spacing,
        // and a later call finding one already there adds nothing.
        if(recyclerView.getItemDecorationCount() > 0) {
            if(!(recyclerView.getItemDecorationAt(0) instanceof FirstItemTopSpaceDecoration)) {
                recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20)));
            }
        } else {
            recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20)));
        }
        recyclerView.setLayoutManager(articleLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(collectionAdapter);
        // The listener is attached here. refreshData then starts the load with autoRefresh().
        refreshLayout.setOnRefreshLoadMoreListener(new CollectionLoadListener(this));
    }

    @Override
    public void refreshData() {
        // When logged in, the login panel hides, the no-data panel shows and the refresh layout is
        // shown, with the load starting through autoRefresh. Otherwise only the login panel is
        // visible and no request starts.
        if (UserPrefs.isUserLoggedIn()) {
            noLogin.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            refreshLayout.autoRefresh();
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            noLogin.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(Map<String, String> params, String url, String response, int status) {
        // The whole response parses into one CollectListModel, and the updater gets both the
        // fragment and the model, so all view changes happen in the posted task.
        CollectListModel data = JSON.parseObject(response, CollectListModel.class);
        handler.post(new CollectionDataUpdater(this, data));
    }
}
