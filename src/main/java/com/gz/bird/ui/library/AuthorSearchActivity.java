/*
 * Shows a searchable author list with a letter side bar. initView requests the author list through
 * ApiEndpoints. onSuccess parses the reply with fastjson, adds the authors to the adapter and
 * keeps them in authors, which filterAuthors scans on each query. The listeners are built in field
 * initialisers with this activity, and the static getAdapter, getAuthors and runFilter helpers
 * expose the adapter, the list and the private filter outside the class. onSuccess uses the
 * adapter that initData creates, so initData must run before the reply is handled.
 */
package com.gz.bird.ui.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dlong.rep.dlsidebar.DLSideBar;
import com.gz.bird.R;
import com.gz.bird.model.LibAuthorListModel;
import com.gz.bird.model.LibAuthorModel;

import app.library.listener.AuthorSearchNotifier;
import app.library.listener.AuthorSearchSideBarListener;
import app.library.listener.AuthorSearchTextWatcher;
import app.library.listener.AuthorSearchItemClickListener;
import app.library.listener.AuthorSearchAdapter;
import app.ui.BaseActivity;
import app.ui.ApiEndpoints;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthorSearchActivity extends BaseActivity {

    @BindView(R.id.search_input)
    public EditText etSearch;
    @BindView(R.id.lv_area)
    public ListView lvArea;
    @BindView(R.id.sb_index)
    public DLSideBar sbIndex;

    /**
     * Set during construction to the activity itself, and passed to the adapter as its Context.
     */
    public Context context = this;
    public AuthorSearchAdapter adapter;
    /**
     * Starts empty; onSuccess replaces the reference with the fetched list, and that list is what
     * filterAuthors scans afterward.
     */
    public List<LibAuthorModel> authors = new ArrayList<>();

    public boolean isFirstLoad = true;

    /**
     * 索引条的触摸滑动监听接口
     */
    public DLSideBar.OnTouchingLetterChangedListener sideBarListener = new AuthorSearchSideBarListener(this);

    /**
     * 搜索框变化监听
     */
    public TextWatcher searchWatcher = new AuthorSearchTextWatcher(this);

    /**
     * 列表item点击监听
     */
    public AdapterView.OnItemClickListener itemClickListener = new AuthorSearchItemClickListener(this);

    public static AuthorSearchAdapter getAdapter(AuthorSearchActivity activity) {
        return activity.adapter;
    }

    public static List<LibAuthorModel> getAuthors(AuthorSearchActivity activity) {
        return activity.authors;
    }

    /**
     * Runs the private filter for code outside the class; query must be non-null because
     * containsIgnoreCase upper-cases it.
     */
    public static void runFilter(AuthorSearchActivity activity, String query) {
        activity.filterAuthors(query);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AuthorSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lib_author_select;
    }

    @Override
    public void initView() {
        ApiEndpoints.getAuthorList(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        // ADJUST_PAN moves the window so the focused search box stays visible above the keyboard,
        // instead of resizing the list.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initData() {
        // The list's own scrollbar and fast scroll are off, which leaves the DLSideBar index as
        // the way to jump through the list.
        lvArea.setVerticalScrollBarEnabled(false);
        lvArea.setFastScrollEnabled(false);
        adapter = new AuthorSearchAdapter(context, authors);
        lvArea.setAdapter(adapter);
        lvArea.setOnItemClickListener(itemClickListener);
        sbIndex.setOnTouchingLetterChangedListener(sideBarListener);
        etSearch.addTextChangedListener(searchWatcher);
    }

    @OnClick(value = {R.id.close_btn, R.id.clear_view})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                finish();
                break;
            case R.id.clear_view:
                // setText("") notifies searchWatcher just like a typed edit.
                etSearch.setText("");
                break;
        }
    }

    /**
     * Builds a fresh list and points the adapter at it, leaving authors untouched so later queries
     * still scan the full set. Example: query "zh" keeps an author whose spell is "Zhang", because
     * both sides become upper case.
     */
    private void filterAuthors(String query) {
        ArrayList<LibAuthorModel> filteredAuthors = new ArrayList<>();

        for (int i = 0; i < authors.size(); i++) {
            // The name check uses plain contains, so unlike the two spell checks it is
            // case-sensitive.
            if (containsIgnoreCase(authors.get(i).getSpell(), query)
                    || authors.get(i).getName().contains(query)
                    || containsIgnoreCase(authors.get(i).firstSpell, query)) {
                filteredAuthors.add(authors.get(i));
            }
        }
        adapter.setAuthors(filteredAuthors);
        adapter.notifyDataSetChanged();
    }

    /**
     * Upper-cases both strings with the default locale before testing containment. Example:
     * ("Zhang", "an") becomes "ZHANG" contains "AN", which is true.
     */
    public boolean containsIgnoreCase(String text, String query) {
        text = text.toUpperCase();
        query = query.toUpperCase();
        return text.contains(query);
    }

    @Override
    public void onSuccess(Map<String, String> requestParams, String url, String result, int status) {
        LibAuthorListModel model = JSON.parseObject(result, LibAuthorListModel.class);

        // The fetched rows go into the adapter before authors is reassigned, so the adapter gets
        // them even though it was built with the earlier list.
        adapter.addAuthors(model.getData());
        /* 更新作者list */
        authors = model.getData();
        // The adapter refresh is posted to handler instead of run here, so it happens on that
        // handler's thread.
        handler.post(new AuthorSearchNotifier(this));
    }
}
