/*
 * Pages a ViewPager through a plain list of fragments, one position per list entry.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

// Pager adapter over a list of fragments
public final class FragmentListAdapter extends FragmentPagerAdapter {

    /**
     * This field starts null and must be assigned before the pager first asks for a count or an
     * item, or those calls throw NullPointerException.
     */
    public List fragments;

    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
