/*
 * Supplies two tabbed pages of article lists. Each page is a new ArticleListFragment built from
 * one inner list. The titles array is fixed while the page count follows the pages list, so the
 * two must agree.
 */
package app.index.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gz.bird.model.ArticleModel;

import app.library.listener.ArticleListFragment;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public List<List<ArticleModel>> pages=null;
    public String titles[];

    public MainPagerAdapter(FragmentManager fm, List<List<ArticleModel>> pages) {
        super(fm);
        // Only two titles exist. If pages holds more than two lists, getPageTitle throws
        // ArrayIndexOutOfBoundsException for index 2.
        titles=new String[]{"最新","最热"};
        this.pages=pages;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when a fragment for the position is not already in
        // the FragmentManager. Changing a page's list later does not reach a fragment that already
        // exists.
        return ArticleListFragment.newInstance(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
