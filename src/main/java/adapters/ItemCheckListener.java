/*
 * Checkbox listener for SelectableRecordAdapter that toggles a row's selection in the adapter's
 * preferences.
 */
package adapters;

import android.widget.CompoundButton;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SelectableRecordAdapter adapter;

    public ItemCheckListener(SelectableRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        AudioListAdapter adapter = this.adapter;
        // The tag is the Integer position that SelectableRecordAdapter.bindItem stores on the
        // checkbox.
        int index = (Integer) button.getTag();
        adapter.preferences.toggleSelection(index);
    }

}
