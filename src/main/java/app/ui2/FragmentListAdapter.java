package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.j1_2;
import androidx.fragment.app.p1_2;

import java.util.List;

// Pager adapter over a list of fragments
public final class FragmentListAdapter extends p1_2 {

    /**
     * This list is not set by the constructor; getCount throws until it is assigned.
     */
    public List fragments;

    public FragmentListAdapter(j1_2 fm) {
        super(fm);
    }

    @Override
    public Fragment a(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
