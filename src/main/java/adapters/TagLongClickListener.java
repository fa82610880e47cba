/*
 * Long-press listener that dispatches on type. Type 0 passes the row index from the view's tag,
 * with the constant 6, to the filter of an AudioListAdapter when one exists. Any other type passes
 * the tag as a position to the openSttManager method of an AbstractSttFragment.
 */
package adapters;

import android.view.View;

import app.recorder.ui.AbstractSttFragment;

import filters.PairFilter;

public final class TagLongClickListener implements View.OnLongClickListener {

    public final int type;
    public final Object target;

    public TagLongClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Type 0 targets a record list adapter (FeedAdapter2, SelectableRecordAdapter). Any other type expects an AbstractSttFragment, and a
        // wrong target type throws on the cast.
        switch (type) {
            case 0: {
                AudioListAdapter adapter = (AudioListAdapter) target;
                // The long-clicked view must carry an Integer tag; a missing tag throws
                // NullPointerException on unboxing.
                int index = (Integer) view.getTag();
                PairFilter filter = adapter.getFilter();
                if (filter != null) {
                    filter.accept(index, 6);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
            default: {
                AbstractSttFragment fragment = (AbstractSttFragment) target;
                int defaultState = AbstractSttFragment.DEFAULT_STATE;
                int position = (Integer) view.getTag();
                fragment.openSttManager(position);
                return true;
            }
        }
    }

}
