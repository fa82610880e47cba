/*
 * Tracks the permission carousel on the settings screen: it records whether the user is dragging a
 * page and moves the active dot in the page indicator as pages change.
 */
package app.ui2;

import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.activity.SettingActivity;

import androidx.viewpager2.widget.ViewPager2;

public final class SettingPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SettingActivity activity;

    public SettingPageChangeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        SettingActivity activity = this.activity;
        // State 1 is dragging and 0 is idle; the settling state leaves the flag as it is.
        if (state == 1) {
            activity.pageScrolling = true;
        } else if (state == 0) {
            boolean scrolling = activity.pageScrolling;
            if (scrolling) {
                activity.pageScrolling = false;
            }
        }

    }

    @Override
    public final void onPageSelected(int position) {
        SettingActivity activity = this.activity;
        if (!activity.permissionItems.isEmpty()) {
            // Positions are taken modulo the item count, so a pager with more pages than items
            // still maps to a dot; for example with 3 items, moving from page 4 to 5 lights dot 2
            // and clears dot 1.
            int selected = position % activity.permissionItems.size();
            int previous = activity.currentPage % activity.permissionItems.size();
            activity.permissionIndicator.getChildAt(selected).setBackgroundResource(R.drawable.brand_dot_bg_active);
            activity.permissionIndicator.getChildAt(previous).setBackgroundResource(R.drawable.brand_dot_bg);
            // currentPage is updated last so the next call clears the dot lit here.
            activity.currentPage = position;
        }
    }
}
