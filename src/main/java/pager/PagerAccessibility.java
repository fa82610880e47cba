package pager;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Accessibility actions of a ViewPager2: the pager they scroll.
 */
public final class PagerAccessibility {
    public final ViewPager2 pager;

    public PagerAccessibility(ViewPager2 pager) {
        this.pager = pager;
    }
}
