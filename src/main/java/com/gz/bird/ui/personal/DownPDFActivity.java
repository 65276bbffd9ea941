/*
 * Shows the magazines stored in the local search-record database as a vertical three-column grid,
 * with a back icon that closes the screen. getLayoutId, initView and initData override the base
 * activity. All setup is in initData, which builds the database, the adapter, the grid layout
 * manager and the spacing decoration, then attaches them to recyclerView.
 */
package com.gz.bird.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gz.bird.R;

import app.util.AndroidUtil;
import app.index.ui.MagazineGridAdapter;
import app.ui.BaseActivity;
import app.ui.SearchRecordDatabase;
import app.ui.GridSpacingDecoration;

public class DownPDFActivity extends BaseActivity{

    @BindView(R.id.grid_view)
    public RecyclerView recyclerView;

    public MagazineGridAdapter adapter = null;
    public SearchRecordDatabase recordDatabase = null;

    /**
     * Opens the screen from any context without extras; nothing else is needed because the data
     * comes from the database.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DownPDFActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void initView() {

    }

    @OnClick(R.id.iv_back)
    public void viewOnClick(View view){
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    public void initData() {
        recordDatabase = new SearchRecordDatabase(this);

        adapter = new MagazineGridAdapter(this, false);
        adapter.setMagazines(recordDatabase.getMagazines());

        // GridLayoutManager extends LinearLayoutManager, so setting the orientation here applies
        // to the 3-span grid.
        LinearLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // The decoration's span count of 3 matches the layout manager's, so spacing is computed
        // per column; 10dp is converted to pixels for the device density.
        GridSpacingDecoration gridDecoration = new GridSpacingDecoration(3, AndroidUtil.dipToPx(10.0F), false);
        recyclerView.addItemDecoration(gridDecoration);
        recyclerView.setLayoutManager(manager);
        adapter.setMagazines(recordDatabase.getMagazines());
        recyclerView.setAdapter(adapter);
    }
}
