/*
 * Carries out the rename or delete chosen from a tag row's popup menu. Rename opens a text dialog
 * prefilled with the tag value, and its result goes to TagRenameCallback along with the row
 * position. Delete removes the tag from the shared TagStore list and map, then notifies the
 * store's listeners and the adapter. The click is always reported as handled.
 */
package adapters;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.R;

import app.audio4.ParsedTag;
import app.audio4.TagStore;
import app.dialog.BaseDialog;
import app.dialog.TextInputDialog;
import app.net.MainThread;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final int position;

    public final SelectableListAdapter adapter;

    public final ParsedTag tag;

    public PopupMenuItemListener(SelectableListAdapter selectableListAdapter, ParsedTag parsedTag, int i) {
        this.adapter = selectableListAdapter;
        this.tag = parsedTag;
        this.position = i;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SelectableListAdapter listdata = this.adapter;
        int itemId = menuItem.getItemId();
        int index = this.position;
        if (itemId == 0) {
            BaseDialog dialog = new TextInputDialog(listdata.activity, App.appContext.getString(R.string.rename), this.tag.value);
            dialog.callback = new TagRenameCallback(listdata, index);
            dialog.show();
        } else if (itemId == 1) {
            TagStore speedManager = TagStore.getInstance();
            // Removal is by position, so the position captured when the menu listener was created
            // must still match the store's list. The removed tag's key is then dropped from tagMap
            // to keep the list and map in step.
            ParsedTag parsedTag = (ParsedTag) speedManager.tagList.remove(index);
            if (parsedTag != null) {
                speedManager.tagMap.remove(parsedTag.key);
            }
            MainThread.toast(speedManager, 2);
            speedManager.notifyChanged();
            listdata.notifyItemRemoved(index);
            // Rows after the removed one shift down by one, so rows from index onward are rebound
            // with their new positions.
            listdata.notifyItemRangeChanged(index, listdata.getItemCount());
        }
        return true;
    }
}
