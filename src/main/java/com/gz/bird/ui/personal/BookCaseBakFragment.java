/*
 * Shows the user's bookcase as two three-column grids, magazines and books, both filled from one
 * bookrack response. refreshData builds the grids and refresh listener once and then starts an
 * automatic refresh. The static refreshData(fragment) lets outside code, such as objects
 * constructed with this fragment, run the private loadData, which sends the request with this
 * fragment as callback. onSuccess splits the parsed model between the two adapters and posts a
 * refresh task. onError posts a layout task only during a refresh, and a login event turns refresh
 * back on and starts it.
 */
package com.gz.bird.ui.personal;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gz.base.util.log.Logger;
import com.gz.bird.R;
import com.gz.bird.model.BookAndMagazinesListModel;
import com.gz.bird.model.MagazineModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.AndroidUtil;
import app.model.CounterModel;
import app.index.ui.MagazineGridAdapter;
import app.index.ui.BookGridAdapter;
import app.personal.bookcase.BookCaseBakRefreshListener;
import app.personal.bookcase.BookCaseBakRefreshRunnable;
import app.personal.bookcase.BookCaseBakLayoutRunnable;
import app.ui.BaseFragment;
import app.ui.ApiEndpoints;
import app.ui.GridSpacingDecoration;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class BookCaseBakFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.magazines_recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.pdf_recyclerView)
    public RecyclerView pdfRecyclerView;

    /**
     * Both adapters stay null until the first refreshData. onSuccess dereferences them directly,
     * so setup has to happen before any bookrack response arrives.
     */
    public MagazineGridAdapter periodicalAdapter = null;
    public BookGridAdapter bookAdapter = null;

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_bookcase_bak;
    }

    /**
     * Static entry point to the private loadData for code that only holds a fragment reference.
     */
    public static void refreshData(BookCaseBakFragment bookCaseBakFragment) {
        bookCaseBakFragment.loadData();
    }

    private void loadData() {
        // No parameters are sent, and the fragment receives the result through onSuccess or
        // onError.
        ApiEndpoints.getBookrack(this);
    }

    @Override
    public void onError(Map<String, String> params, String url, String response, int status) {
        // The base handling runs first, then the raw response is logged before the refresh state
        // is checked.
        super.onError(params, url, response, status);
        Logger.log(Logger.TAG, response);
        // On error, the layout task is posted only when refreshLayout.isRefreshing() returns true.
        if (refreshLayout.isRefreshing()) {
            handler.post(new BookCaseBakLayoutRunnable(this));
        }
    }

    /**
     * Both detail buttons route here through the binding class's listeners. The view id picks
     * which detail activity opens, and each gets its own title string.
     */
    @OnClick({R.id.magazines_detail, R.id.pdf_detail})
    public void btnClick(View view) {
        int resId = view.getId();
        if (resId == R.id.magazines_detail) {//期刊
            BookCaseDetailActivity.start(getActivity(), "杂志");
        } else if (resId == R.id.pdf_detail) {//别册
            BookCasePdfDetailActivity.start(getActivity(), "别册");
        }
    }

    @Override
    public void refreshData() {
        // periodicalAdapter doubles as the setup flag. Grids, decoration and listener are made
        // once, and later calls only run autoRefresh().
        if (null == periodicalAdapter) {
            periodicalAdapter = new MagazineGridAdapter(getActivity(), false);
            bookAdapter = new BookGridAdapter(getActivity(), false);

            // The grid has 3 columns, matching the span count passed to the spacing decoration
            // with its 10dp gap.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            RecyclerView.ItemDecoration itemDecoration = new GridSpacingDecoration(3, AndroidUtil.dipToPx(10), false);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setLayoutManager(gridLayoutManager);
            // An empty list is set before the adapter is attached, so the grid has data to show
            // before the first response.
            List<MagazineModel> magazineModels = new ArrayList<>();
            periodicalAdapter.setMagazines(magazineModels);
            recyclerView.setAdapter(periodicalAdapter);

            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 3);
            gridLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            // The decoration object created for the magazines grid is added to the books grid as
            // well.
            pdfRecyclerView.addItemDecoration(itemDecoration);
            pdfRecyclerView.setLayoutManager(gridLayoutManager2);
            periodicalAdapter.setMagazines(magazineModels);
            pdfRecyclerView.setAdapter(bookAdapter);

            // Load-more is off and only the refresh listener is attached, which receives this
            // fragment.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(new BookCaseBakRefreshListener(this));
        }
        refreshLayout.autoRefresh();
    }

    /**
     * EventBus delivers each CounterModel event on the main thread. Refresh is enabled before
     * autoRefresh is called, so the triggered refresh follows the enable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(CounterModel counterModel) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(Map<String, String> params, String url, String response, int status) {
        // The response is one object holding both lists. The adapters receive them inside this
        // method, and only the follow-up refresh task goes through handler.
        BookAndMagazinesListModel model = JSON.parseObject(response, BookAndMagazinesListModel.class);
        periodicalAdapter.setMagazines(model.getLbPeriodicalList());
        bookAdapter.setBooks(model.getLbBookList());

        handler.post(new BookCaseBakRefreshRunnable(this));
    }
}
