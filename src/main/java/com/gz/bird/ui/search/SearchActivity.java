/*
 * A search screen that shows saved search history in a ListView and paged article results in a
 * RecyclerView inside a SmartRefreshLayout. initView builds the result list and attaches
 * load-more. initData opens the SearchRecordDatabase, attaches the editor-action listener and text
 * watcher, and shows the history. Each search goes through search, which stores the keyword and
 * posts keyString, pageNo and pageSize to ApiEndpoints.searchPost. onSuccess parses the reply and
 * posts the view update to handler. The paging state, keyword and adapters are public fields, so
 * code outside the class can read and set them.
 */
package com.gz.bird.ui.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;
import com.gz.bird.model.CollectListModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.AndroidUtil;
import app.ui.ApiEndpoints;
import app.ui.AppUtils;
import app.ui.BaseActivity;
import app.ui.FirstItemTopSpaceDecoration;
import app.ui.SearchRecordDatabase;
import app.search.ui.ArticleAdapter;
import app.search.ui.SearchEditorActionListener;
import app.search.ui.SearchItemClickListener;
import app.search.ui.SearchRefreshListener;
import app.search.ui.SearchResultUpdater;
import app.search.ui.SearchTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends BaseActivity  {


    @BindView(R.id.search_input)
    public EditText inputEd;

    @BindView(R.id.record_list)
    public ListView listView;

    @BindView(R.id.search_refresh)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.search_list)
    public RecyclerView recyclerView;
    @BindView(R.id.search_tips)
    public TextView searchTips;

    @BindView(R.id.clear_all_record)
    public View clearALLRecord;

    @BindView(R.id.clear_view)
    public View clearView;
    /**
     * This field is replaced by a new SimpleAdapter over a fresh history query each time the
     * history list is shown again.
     */
    public ListAdapter adapter = null;
    public SearchRecordDatabase history =  null;

    /**
     * Paging values sent with every search start at page 1 with 20 items. search itself never
     * changes pageNo.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public ArticleAdapter searchAdapter =  null;
    /**
     * Holds the last text passed to search, read through getKeyword. It stays empty until the
     * first search.
     */
    public String keyword = "";
    @Override
    public int getThemeRes() {
        return R.style.DayTheme;
    }

    @OnClick({R.id.close_btn,
            R.id.clear_view ,    R.id.clear_all_record})
    public void viewOnClick(View view) {//按钮点击
        switch (view.getId()) {
            case R.id.clear_view://清空搜索结果
                // Clearing the input also empties the results and switches back to the history
                // view. The history list and the clear-all button are shown, the heading is set to
                // the recent-searches title, the results are hidden, and this clear button hides
                // itself.
                this.inputEd.getText().clear();
                this.searchAdapter.replaceArticles(new ArrayList<>());
                // History is queried again instead of reusing the old adapter, so the list matches
                // the database as it is now.
                adapter = new SimpleAdapter(
                        this,
                        history.getSearchRecords(),
                        R.layout.item_search_record,
                        new String[] { "record" },
                        new int[] { R.id.record }
                );
                listView.setAdapter(adapter);
                listView.setVisibility(View.VISIBLE);
                searchTips.setText("最近搜索");
                clearALLRecord.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                break;
            case R.id.close_btn:
                this.finish();
                break;
            case R.id.clear_all_record:
                // Records are removed from the database first, then the list is rebuilt from a new
                // query, so it shows whatever is left. The clear-all button then hides itself.
                history.clearSearchRecords();
                adapter = new SimpleAdapter(
                        this,
                        history.getSearchRecords(),
                        R.layout.item_search_record,
                        new String[] { "record" },
                        new int[] { R.id.record }
                );
                listView.setAdapter(adapter);
                listView.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    private void search(String editTextIn) {
        Map<String,String> map = new HashMap<>();
        // keyword is stored before the request is sent, so getKeyword returns the keyword of the
        // latest request.
        keyword = editTextIn;
        map.put("keyString",editTextIn);
        // The numbers are sent as strings; with the defaults, pageNo and pageSize go out as "1"
        // and "20".
        map.put("pageNo",""+pageNo);
        map.put("pageSize",""+pageSize);

        ApiEndpoints.searchPost(map,this);

    }
    @Override
    public void initView() {
        //recyclerView
        searchAdapter=   new ArticleAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The decoration gets 20dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20.0F)));

        recyclerView.setLayoutManager(layoutManager);
        // This tells the RecyclerView that adapter changes do not change its own size, so it can
        // skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(searchAdapter);
        // Both colors follow the current night mode. The first is the main background and the
        // second the agreement color, each taken from the night or day set.
        refreshLayout.setPrimaryColorsId(new int[]{AppUtils.isNightModeEnabled()? R.color.night_mainBackground:R.color.day_mainBackground,
                AppUtils.isNightModeEnabled()? R.color.night_agreement_color:R.color.day_agreement_color});
        //加载监听
        refreshLayout.setOnLoadMoreListener(new SearchRefreshListener(this));


    }
    public static void start(Context context) {
        Intent starter = new Intent(context, SearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initData() {

         // history must exist before getSearchRecords is called below and before any click handler
         // uses it.
         history = new SearchRecordDatabase(this);
        //搜索监听
        inputEd.setOnEditorActionListener(new SearchEditorActionListener(this));

        inputEd.addTextChangedListener(new SearchTextWatcher(this));

        adapter = new SimpleAdapter(
                this,
                history.getSearchRecords(),
                R.layout.item_search_record,
                new String[] { "record" },
                new int[] { R.id.record }
        );
        // Clear-all is made visible only when there is at least one record. With none, it keeps
        // the visibility set in the layout.
        if(history.getSearchRecords().size()>0){
            this.clearALLRecord.setVisibility(View.VISIBLE);
        }
        this.listView.setAdapter(adapter);

        //绑定点击时间
        this.listView.setOnItemClickListener(new SearchItemClickListener(this));


    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).transparentStatusBar().statusBarDarkFont(false).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * A static bridge to the private search method for callers outside this class.
     */
    public static void startSearch(SearchActivity searchActivity, String editTextIn) {
        searchActivity.search(editTextIn);
    }

    public static String getKeyword(SearchActivity searchActivity) {
        return searchActivity.keyword;
    }

    @Override
    public void onSuccess(Map<String, String> params, String url, String response, int status) {
        // The response is parsed as CollectListModel, and the view update is posted to handler rather than
        // applied directly.
        CollectListModel searchListModel = JSON.parseObject(response, CollectListModel.class);
        handler.post(new SearchResultUpdater(this,searchListModel));
    }
}
