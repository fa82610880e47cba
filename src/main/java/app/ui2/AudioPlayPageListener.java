/*
 * Forwards each page selection from the audio play ViewPager to AudioPlayActivity.selectPage and
 * ignores scrolling and scroll-state events.
 */
package app.ui2;

import androidx.viewpager.widget.ViewPager;

import com.solvavan.superrecorder.activity.AudioPlayActivity;

// Pager page change listener
public final class AudioPlayPageListener implements ViewPager.OnPageChangeListener {

    public final AudioPlayActivity activity;

    public AudioPlayPageListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int i = AudioPlayActivity.DEFAULT_PAGE_INDEX;
        // The position is passed on unchanged, so pager indices and the activity's page indices
        // must stay in step.
        this.activity.selectPage(position);
    }
}
