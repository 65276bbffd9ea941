/*
 * Supplies one MainClassificationFragment per classification to a view pager, keyed by the
 * classification id as a string, and uses each title as the tab label.
 */
package app.index.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gz.bird.model.ClassificationModel;
import com.gz.bird.ui.main.MainClassificationFragment;

import java.util.List;

public class ClassificationPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied, and must be non-null; the pager only sees changes to it after
     * notifyDataSetChanged.
     */
    public List<ClassificationModel> classifications = null;

    public ClassificationPagerAdapter(FragmentManager fm, List<ClassificationModel> classifications) {
        super(fm);
        this.classifications = classifications;
    }

    @Override
    public Fragment getItem(int position) {
        return MainClassificationFragment.newInstance("" + classifications.get(position).getId());
    }

    @Override
    public int getCount() {
        return classifications.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return classifications.get(position).getTitle();
    }
}
