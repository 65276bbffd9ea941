/*
 * Paid-content page with two tabs, PayArticleFragment and PayPdfFragment, shown in a ViewPager
 * that a tab strip follows. initView creates the child pages once and passes them, with their
 * titles, to a FragmentTabAdapter on the child fragment manager. refreshData does nothing.
 */
package com.gz.bird.ui.personal;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gz.bird.R;
import com.gz.common.PagerSlidingTabStripPerson;

import app.ui.BaseFragment;
import app.personal.bookcase.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.pager_tab)
    public PagerSlidingTabStripPerson tabsStrip;
    /**
     * Titles are listed in the same order as the fragments added in initView: the first for
     * PayArticleFragment, the second for PayPdfFragment.
     */
    public List<String> titles = new ArrayList<String>(){
        {
            add("文章");
            add("别册");
        }
    };
    public List<Fragment> fragments = new ArrayList();
    @Override
    public void initView() {
        // The view is made again on a return to this tab: the two tabs are made once.
        if (fragments.isEmpty()) {
            fragments.add(new PayArticleFragment());
            fragments.add(new PayPdfFragment());
        }
        // A new adapter is built on each initView over the same fragment list, using
        // getChildFragmentManager so the pages belong to this fragment.
        FragmentTabAdapter adapter= new FragmentTabAdapter(getChildFragmentManager(),fragments,titles);
        viewPager.setAdapter(adapter);
        tabsStrip.setViewPager(viewPager);
    }

    @Override
    public void refreshData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_pay;
    }
}
