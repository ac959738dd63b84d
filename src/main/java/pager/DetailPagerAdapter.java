/*
 * Backs the detail pager with two parallel lists filled together by addPage, so index i in both
 * always names the same page.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the application detail screen, in the order they were added; each title is its tab label.
 */
public final class DetailPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * getCount reads only fragments, so titles needs an entry for every fragment or getPageTitle
     * throws for that position.
     */
    public final List<String> titles = new ArrayList<>();

    public DetailPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public final void addPage(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public final Fragment getItem(int position) {
        // The pager asks only for positions below getCount; any other index throws from the list.
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
