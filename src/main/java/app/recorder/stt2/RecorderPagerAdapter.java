package app.recorder.stt2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.j1_2;
import androidx.fragment.app.p1_2;

import tabs.TabItem;

/**
 * Count, fragment and title all come from owner.models at call time, so page positions match list
 * indexes one to one.
 */
public final class RecorderPagerAdapter extends p1_2 {
    public final RecordingListFragment owner;

    public RecorderPagerAdapter(RecordingListFragment owner, j1_2 manager) {
        super(manager);
        this.owner = owner;
    }

    @Override
    public final Fragment a(int position) {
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
