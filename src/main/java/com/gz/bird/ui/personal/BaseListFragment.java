/*
 * Base for list screens that holds a bound refresh layout and recycler view. Its layout id is 0
 * and its view-setup and refresh hooks are empty, so subclasses such as CollectionFragment and
 * MainClassificationFragment override them.
 */
package com.gz.bird.ui.personal;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gz.bird.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.BaseFragment;

public class BaseListFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        // Returns 0, so any subclass that is actually shown must return its own layout.
        return 0;
    }

    @Override
    public void initView() {}

    @Override
    public void refreshData() {}
}
