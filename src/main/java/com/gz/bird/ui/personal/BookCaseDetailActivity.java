/*
 * Shows the magazine bookcase as a vertical list under a title taken from the launch intent. start
 * stores the title extra that initView displays. initData builds the adapter, list and refresh
 * listener once, then starts an automatic refresh and attaches the close button. The static
 * refreshData(activity) lets outside code run the private fetchData, which requests the periodical
 * bookrack with this activity as callback. onSuccess replaces the adapter's rows and posts a
 * refresh task, and onError posts a layout task only while refreshing.
 */
package com.gz.bird.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;
import com.gz.bird.model.BookCaseModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.AndroidUtil;
import app.personal.bookcase.BookCaseAdapter;
import app.personal.bookcase.BookCaseDetailRefreshListener;
import app.personal.bookcase.BookCaseDetailCloseListener;
import app.personal.bookcase.BookCaseDetailRefreshRunnable;
import app.personal.bookcase.BookCaseDetailLayoutRunnable;
import app.ui.BaseActivity;
import app.ui.FirstItemTopSpaceDecoration;
import app.ui.ApiEndpoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookCaseDetailActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.title)
    public TextView title;

    /**
     * Null until initData's first run. onSuccess calls it directly, so it must exist before the
     * first response.
     */
    public BookCaseAdapter adapter = null;

    @Override
    public void initView() {
        // Reads the extra that start writes, so launching without it leaves the intent without a
        // "title" value.
        title.setText(getIntent().getExtras().getString("title"));
    }

    @Override
    public void initData() {
        // The null check makes setup run only once. autoRefresh() and the close listener still run on every
        // call.
        if (null == adapter) {
            adapter = new BookCaseAdapter(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Adds a 20dp space before the first row.
            recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20)));
            recyclerView.setLayoutManager(linearLayoutManager);

            // Starts the adapter with no rows, so the list is attached with data before the first
            // response.
            List<BookCaseModel> data = new ArrayList<>();
            adapter.replaceData(data);
            recyclerView.setAdapter(adapter);

            refreshLayout.setEnableLoadMore(false);
            // Load-more stays off, and the listener is built with this activity.
            refreshLayout.setOnRefreshLoadMoreListener(new BookCaseDetailRefreshListener(this));

        }
        refreshLayout.autoRefresh();

        // Setting a listener replaces the previous one on R.id.person_close, so repeated initData
        // calls leave one close listener.
        findViewById(R.id.person_close).setOnClickListener(new BookCaseDetailCloseListener(this));
    }

    @Override
    public void initImmersionBar() {
        // Hides the navigation bar and makes the status bar transparent, with light rather than
        // dark status-bar text.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    private void fetchData() {
        // The request sends an empty parameter map.
        ApiEndpoints.getPeriodicalBookrack(new HashMap<String, String>(), this);
    }

    @Override
    public void onError(Map<String, String> params, String url, String response, int status) {
        // Base error handling runs before the refresh state is checked.
        super.onError(params, url, response, status);
        // The layout task is posted only when refreshLayout.isRefreshing() returns true. Otherwise nothing is
        // posted.
        if (refreshLayout.isRefreshing()) {
            handler.post(new BookCaseDetailLayoutRunnable(this));
        }
    }

    @Override
    public void onSuccess(Map<String, String> params, String url, String response, int status) {
        // The response is a JSON array of BookCaseModel rows, and it replaces the adapter's data
        // as a whole before the refresh task is queued.
        List<BookCaseModel> data = JSON.parseArray(response, BookCaseModel.class);
        adapter.replaceData(data);
        handler.post(new BookCaseDetailRefreshRunnable(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_bookcase_detail;
    }

    /**
     * The caller's title string becomes the "title" extra that initView shows.
     */
    public static void start(Context context, String titStr) {
        Intent intent = new Intent(context, BookCaseDetailActivity.class);
        intent.putExtra("title", titStr);
        context.startActivity(intent);
    }

    /**
     * Static entry point to the private fetchData for code holding the activity.
     */
    public static void refreshData(BookCaseDetailActivity bookCaseDetailActivity) {
        bookCaseDetailActivity.fetchData();
    }
}
