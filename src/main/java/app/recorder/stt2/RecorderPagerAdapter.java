/*
 * Supplies pager pages from the owner's models list. Each position's TabItem provides both the
 * fragment and the title, and the page count is the list's current size. Fragments are returned as
 * stored, not created here, so models must be filled before the pager asks for pages, and its
 * order fixes the tab order.
 */
package app.recorder.stt2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import tabs.TabItem;

public final class RecorderPagerAdapter extends FragmentPagerAdapter {
    public final RecordingListFragment owner;

    public RecorderPagerAdapter(RecordingListFragment owner, FragmentManager manager) {
        super(manager);
        this.owner = owner;
    }

    @Override
    public final Fragment getItem(int position) {
        return ((TabItem) owner.models.get(position)).fragment;
    }

    @Override
    public final int getCount() {
        return owner.models.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return ((TabItem) owner.models.get(position)).title;
    }
}
