/*
 * ViewPager2 page adapter over a list of SelectionState entries, one page per entry.
 */
package adapters;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SimpleListAdapter extends FragmentStateAdapter {

    public final List items;

    public SimpleListAdapter(FragmentActivity activity, ArrayList items) {
        super(activity);
        // The list is kept by reference, so later changes to it change getItemCount.
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /** Each page shows the fragment its SelectionState holds. */
    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance instead of creating one, so a position always yields the
        // same fragment object. Any entry that is not a SelectionState throws on the cast.
        return ((SelectionState) items.get(position)).value;
    }

}
