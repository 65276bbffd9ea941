/*
 * List of paid articles for a logged-in user, built on BaseListFragment's recyclerView and
 * refreshLayout. refreshData chooses between the login prompt and the list, and starts a refresh
 * when the user is logged in. Requests go out through requestPage using the current pageNo and
 * pageSize. Replies arrive in onSuccess or onError, and the view updates are done by runnables
 * posted on handler.
 */
package com.gz.bird.ui.personal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gz.bird.R;
import com.gz.bird.model.PayArticleModel;
import com.gz.bird.ui.login.LoginActivity;

import app.util.AndroidUtil;
import app.ui.UserPrefs;
import app.ui.ApiEndpoints;
import app.ui.FirstItemTopSpaceDecoration;
import app.personal.bookcase.PayArticleDataRunnable;
import app.personal.bookcase.PayArticleLayoutRunnable;
import app.personal.bookcase.PayArticleRefreshListener;
import app.search.ui.ArticleAdapter;

import java.util.HashMap;
import java.util.Map;

public class PayArticleFragment extends BaseListFragment {

    @BindView(R.id.no_login)
    public View noLogin;
    @BindView(R.id.no_data)
    public View noData;
    @BindView(R.id.exchange_view)
    public View exchange_view;

    @BindView(R.id.exchange_num)
    public TextView exchange_num;

    /**
     * Sent as strings; with the defaults a request carries pageNo "1" and pageSize "20".
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public ArticleAdapter adapter =null;
    @Override
    public void initView() {
        adapter = new ArticleAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a 20 dp top gap before the first item unless the decoration at index 0 is already
        // one, so running initView again on the same list does not stack gaps. Only index 0 is
        // checked.
        if(recyclerView.getItemDecorationCount()>0){
            if(!(recyclerView.getItemDecorationAt(0) instanceof FirstItemTopSpaceDecoration)) {
                recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20)));
            }
        }else {
            recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20)));
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh and load-more gestures go to PayArticleRefreshListener, which holds this
        // fragment.
        refreshLayout.setOnRefreshLoadMoreListener(new PayArticleRefreshListener(this));
    }
    /**
     * Static entry that lets code outside this class trigger the private requestPage on a given
     * fragment.
     */
    public static void reload(PayArticleFragment payArticleFragment) {
        payArticleFragment.requestPage();
    }

    @Override
    public void refreshData() {
        if (UserPrefs.isUserLoggedIn()) {
        exchange_view.setVisibility(View.VISIBLE);
        noLogin.setVisibility(View.GONE);
        // noData is shown for a logged-in user before any reply arrives; autoRefresh then starts
        // the refresh.
        noData.setVisibility(View.VISIBLE);

        refreshLayout.autoRefresh();
        refreshLayout.setVisibility(View.VISIBLE);

        } else {
        exchange_view.setVisibility(View.GONE);
        noLogin.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_pay_article_detail;
    }

    private void requestPage() {
        Map<String, String> params = new HashMap();
        params.put("pageNo", ""+pageNo);
        params.put("pageSize", ""+pageSize);
        ApiEndpoints.getExchangeDetail(params, this);
    }

    @Override
    public boolean interceptError() {
        return true;
    }

    @Override
    public void onSuccess(Map<String, String> params, String url, final String response, int status) {

        // Parsing runs on the calling thread; only the view update is posted to handler, together
        // with the parsed model.
        final PayArticleModel infoModel = JSON.parseObject(response, PayArticleModel.class);


        handler.post(new PayArticleDataRunnable(this,infoModel));
    }
    @Override
    public void onError(Map<String, String> params, String url, String response, int status) {
        super.onError(params, url, response, status);

        // The layout runnable is posted only while a refresh is running; an error at any other
        // time posts nothing here.
        if(refreshLayout.isRefreshing()){
            handler.post(new PayArticleLayoutRunnable(this));
        }

    }


    @OnClick({R.id.login_btn, R.id.exchange_btn})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                LoginActivity.startWithOpType(getActivity(),0);
                break;
            case R.id.exchange_btn:
                // The exchange button closes the host activity rather than opening a new screen.
                getActivity().finish();
                break;

            default:
                break;
        }
    }
}
