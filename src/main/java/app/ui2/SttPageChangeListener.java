/*
 * Page listener that forwards only page selection to the STT manager screen.
 */
package app.ui2;

import androidx.viewpager.widget.ViewPager;

import com.solvavan.superrecorder.activity.SttManagerActivity;

/**
 * Syncs the tab selection of SttManagerActivity with the selected page.
 */
public final class SttPageChangeListener implements ViewPager.OnPageChangeListener {
    public final SttManagerActivity activity;

    public SttPageChangeListener(SttManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is passed unchanged, so tab indices must match page indices.
        activity.updateTabSelection(position);
    }

    /**
     * Scroll progress and scroll state changes are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // no-op
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // no-op
    }
}
