/*
 * Shows the book (PDF) bookcase as a vertical list under a title taken from the launch intent.
 * start passes the title that initView shows. initData builds the adapter, list and load listener
 * once, then starts an automatic refresh and attaches the close button. The static
 * refreshData(activity) lets outside code run the private fetchData, which requests the book post
 * list with this activity as callback. onSuccess sets the parsed rows on the adapter and posts a
 * refresh task, and onError posts a stop task only while refreshing.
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
import com.gz.bird.model.BookCasePdfModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.AndroidUtil;
import app.personal.bookcase.BookCasePdfAdapter;
import app.personal.bookcase.BookCasePdfLoadListener;
import app.personal.bookcase.DetailCloseListener;
import app.personal.bookcase.PdfDetailRefreshTask;
import app.personal.bookcase.PdfDetailStopRefreshTask;
import app.ui.BaseActivity;
import app.ui.FirstItemTopSpaceDecoration;
import app.ui.ApiEndpoints;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookCasePdfDetailActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.title)
    public TextView title;

    /**
     * Null until initData first runs, and also the test that skips setup on later calls. onSuccess
     * uses it directly.
     */
    public BookCasePdfAdapter adapter = null;

    @Override
    public void initView() {
        // Expects the "title" extra that start sets.
        title.setText(getIntent().getExtras().getString("title"));
    }

    @Override
    public void initData() {
        // Setup runs once, keyed on adapter. autoRefresh() and the close listener are applied on every call.
        if (null == adapter) {
            adapter = new BookCasePdfAdapter(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // A 20dp space is placed above the first row.
            recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20)));
            recyclerView.setLayoutManager(linearLayoutManager);

            // The list starts empty so the adapter has data when it is attached.
            List<BookCasePdfModel> data = new ArrayList<>();
            adapter.setData(data);
            recyclerView.setAdapter(adapter);

            refreshLayout.setEnableLoadMore(false);
            // The listener is constructed with this activity, and load-more is disabled.
            refreshLayout.setOnRefreshLoadMoreListener(new BookCasePdfLoadListener(this));

        }
        refreshLayout.autoRefresh();

        // Reassigning the click listener replaces the earlier one, so repeat calls keep a single
        // close handler.
        findViewById(R.id.person_close).setOnClickListener(new DetailCloseListener(this));
    }

    @Override
    public void initImmersionBar() {
        // Hides the navigation bar and keeps a transparent status bar with light text.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    private void fetchData() {
        // This request takes no parameter map, unlike the magazine detail request.
        ApiEndpoints.getBookPostList(this);
    }

    @Override
    public void onError(Map<String, String> params, String url, String response, int status) {
        super.onError(params, url, response, status);
        // The stop task is posted only when refreshLayout.isRefreshing() returns true.
        if (refreshLayout.isRefreshing()) {
            handler.post(new PdfDetailStopRefreshTask(this));
        }
    }

    @Override
    public void onSuccess(Map<String, String> params, String url, String response, int status) {
        // Parses a JSON array of BookCasePdfModel rows and sets it on the adapter before the
        // refresh task is queued.
        List<BookCasePdfModel> data = JSON.parseArray(response, BookCasePdfModel.class);
        adapter.setData(data);
        handler.post(new PdfDetailRefreshTask(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_bookcase_pdf_detail;
    }

    /**
     * The title string travels as the "title" extra.
     */
    public static void start(Context context, String titStr) {
        Intent intent = new Intent(context, BookCasePdfDetailActivity.class);
        intent.putExtra("title", titStr);
        context.startActivity(intent);
    }

    /**
     * Static entry point into the private fetchData.
     */
    public static void refreshData(BookCasePdfDetailActivity activity) {
        activity.fetchData();
    }
}
