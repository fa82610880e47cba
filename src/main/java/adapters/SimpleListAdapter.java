package adapters;

import androidx.fragment.app.FragmentActivity;

import pager.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SimpleListAdapter extends BaseListAdapter {

    public final List items;

    /**
     * Keeps the given list itself, not a copy. The list must not be null, because getItemCount
     * reads its size.
     */
    public SimpleListAdapter(FragmentActivity activity, ArrayList items) {
        super(activity);
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

}
