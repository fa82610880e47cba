/*
 * Opens a popup menu anchored at the row's icon when a tag row is clicked, offering delete and
 * rename. The listener captures the adapter, holder, tag and position when it is created. It
 * passes adapter, tag and position on to PopupMenuItemListener, which acts on the chosen item id.
 */
package adapters;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.solvavan.superrecorder.R;

import app.audio4.ParsedTag;

public final class ItemMenuClickListener implements View.OnClickListener {

    public final SimpleViewHolder holder;

    public final ParsedTag tag;

    public final int position;

    public final SelectableListAdapter adapter;

    public ItemMenuClickListener(SelectableListAdapter selectableListAdapter, SimpleViewHolder simpleViewHolder, ParsedTag parsedTag, int i) {
        this.adapter = selectableListAdapter;
        this.holder = simpleViewHolder;
        this.tag = parsedTag;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SelectableListAdapter selectableListAdapter = this.adapter;
        PopupMenu popupMenu = new PopupMenu(selectableListAdapter.activity, this.holder.icon);
        Menu menu = popupMenu.getMenu();
        // These item ids are what PopupMenuItemListener checks: 1 deletes and 0 renames. Both
        // share order 0, so they appear in the order added.
        menu.add(0, 1, 0, R.string.delete);
        menu.add(0, 0, 0, R.string.rename);
        popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(selectableListAdapter, this.tag, this.position));
        // Show the popup unless it is already showing (at zero offset from the anchor).
        popupMenu.show();
    }
}
