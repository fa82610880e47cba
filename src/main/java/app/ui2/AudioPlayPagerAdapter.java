/*
 * Serves the audio play pager from the activity's fragmentHolders list of TabItem entries. Count,
 * titles and fragments are read from that list on each call, and whichever fragment the pager
 * actually instantiates is written back into its entry.
 */
package app.ui2;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavan.superrecorder.activity.AudioPlayActivity;
import tabs.TabItem;

// Pager adapter for the audio play tabs
public final class AudioPlayPagerAdapter extends FragmentPagerAdapter {

    public final AudioPlayActivity activity;

    public AudioPlayPagerAdapter(AudioPlayActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The pager relies on this count, so the list must not change size without the adapter
        // being notified.
        return this.activity.fragmentHolders.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((TabItem) this.activity.fragmentHolders.get(position)).title;
    }

    @Override
    public Fragment getItem(int position) {
        return ((TabItem) this.activity.fragmentHolders.get(position)).fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter can return a fragment the FragmentManager already holds, such as
        // one restored after recreation, instead of calling getItem. Storing it keeps the TabItem
        // pointing at the fragment that is on screen.
        Object item = super.instantiateItem(container, position);
        ((TabItem) this.activity.fragmentHolders.get(position)).fragment = (Fragment) item;
        return item;
    }
}
