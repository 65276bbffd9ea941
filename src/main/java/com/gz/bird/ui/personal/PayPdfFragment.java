/*
 * Shows the signed-in user's paid items in a paged RecyclerView inside a refresh layout, or a
 * login prompt when no user is signed in. refreshData chooses between the two states and, when
 * logged in, starts autoRefresh. The refresh and load-more listener set in initView is given this
 * fragment. Requests go out through requestPage with the current pageNo and pageSize, and this
 * fragment is the callback. onSuccess parses the page and posts a PayPdfDataUpdater to the
 * handler, and onError posts a PayPdfRefreshTask while a refresh is running. pageNo, pageSize and
 * adapter are public so that helpers given the fragment can reach them.
 */
package com.gz.bird.ui.personal;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gz.bird.R;
import com.gz.bird.model.LibBookListModel;
import com.gz.bird.ui.login.LoginActivity;

import app.util.AndroidUtil;
import app.ui.UserPrefs;
import app.personal.bookcase.LibBookAdapter;
import app.personal.bookcase.PayPdfDataUpdater;
import app.personal.bookcase.PayPdfRefreshListener;
import app.personal.bookcase.PayPdfRefreshTask;
import app.ui.ApiEndpoints;
import app.ui.FirstItemTopSpaceDecoration;

import java.util.HashMap;
import java.util.Map;

public class PayPdfFragment extends BaseListFragment {

    @BindView(R.id.no_login)
    public View noLogin;

    @BindView(R.id.no_data)
    public View noData;

    /**
     * Starts at 1, and no method in this class changes it; each request sends its current value.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public LibBookAdapter adapter = null;

    /**
     * Static wrapper around the private requestPage, so code holding only the fragment instance
     * can ask for the current page.
     */
    public static void reloadPage(PayPdfFragment fragmentInstance) {
        fragmentInstance.requestPage();
    }

    /**
     * Both values are sent as decimal strings, for example pageNo "1" and pageSize "20" with the
     * defaults, and this fragment is the callback, so the reply comes back to onSuccess or
     * onError.
     */
    private void requestPage() {
        Map<String, String> data = new HashMap<>();
        data.put("pageNo", "" + pageNo);
        data.put("pageSize", "" + pageSize);
        ApiEndpoints.getBookPayList(data, this);
    }

    @Override
    public void initView() {
        adapter = new LibBookAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The top-space decoration is added only if the first decoration is not already one.
        // Calling initView again on the same RecyclerView then does not stack a second 20dp gap.
        // Only index 0 is checked.
        if (recyclerView.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration item = recyclerView.getItemDecorationAt(0);
            if (!(item instanceof FirstItemTopSpaceDecoration)) {
                recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20.0F)));
            }
        } else {
            recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20.0F)));
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // The listener gets this fragment, so refresh and load-more gestures act on its state
        // rather than on state of their own.
        refreshLayout.setOnRefreshLoadMoreListener(new PayPdfRefreshListener(this));
    }

    @Override
    public void onSuccess(Map<String, String> params, String url, String result, int status) {
        // Parsing happens on the callback thread; the view update is posted to handler.
        LibBookListModel pageInfo = JSON.parseObject(result, LibBookListModel.class);
        handler.post(new PayPdfDataUpdater(this, pageInfo));
    }

    @Override
    public void onError(Map<String, String> params, String url, String result, int status) {
        super.onError(params, url, result, status);
        // The refresh task is posted only while a pull-to-refresh is in progress. If no refresh is
        // running, a failed request gets only the base-class error handling.
        if (refreshLayout.isRefreshing()) {
            handler.post(new PayPdfRefreshTask(this));
        }
    }

    @Override
    public void refreshData() {
        // Logged in: the empty-data view is shown before autoRefresh starts the load. Logged out:
        // the login prompt is shown, and both the list and the empty view are hidden.
        if (UserPrefs.isUserLoggedIn()) {
            noLogin.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            refreshLayout.autoRefresh();
            refreshLayout.setVisibility(View.VISIBLE);
        }else {
            noLogin.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean interceptError() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_pay_pdf_detail;
    }

    @OnClick({R.id.login_btn})
    public void viewClick(View view) {
        int viewId = view.getId();
        if (viewId ==R.id.login_btn) {
            LoginActivity.startWithOpType(getActivity(), 0);
        }
    }

}
