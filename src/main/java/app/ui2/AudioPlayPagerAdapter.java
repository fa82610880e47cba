package app.ui2;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.j1_2;
import androidx.fragment.app.p1_2;

import com.solvavan.superrecorder.activity.AudioPlayActivity;
import pages.TabItem;

// Pager adapter for the audio play tabs
public final class AudioPlayPagerAdapter extends p1_2 {

    public final AudioPlayActivity activity;

    public AudioPlayPagerAdapter(AudioPlayActivity activity, j1_2 fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Count, titles and fragments all come from fragmentHolders, so it must not change without
        // notifying the pager.
        return this.activity.fragmentHolders.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((TabItem) this.activity.fragmentHolders.get(position)).title;
    }

    @Override
    public Fragment a(int position) {
        return ((TabItem) this.activity.fragmentHolders.get(position)).fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        ((TabItem) this.activity.fragmentHolders.get(position)).fragment = (Fragment) item;
        return item;
    }
}
