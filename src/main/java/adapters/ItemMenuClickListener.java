package adapters;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.q2_2;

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
        q2_2 popupMenu = new q2_2(selectableListAdapter.activity, this.holder.icon);
        Menu menu = (androidx.appcompat.view.menu.p_2) popupMenu.b;
        // Ids 1 (delete) and 0 (rename) must match the ids handled in PopupMenuItemListener.
        menu.add(0, 1, 0, R.string.delete);
        menu.add(0, 0, 0, R.string.rename);
        // The position is the one captured when the row was bound.
        popupMenu.e = new PopupMenuItemListener(selectableListAdapter, this.tag, this.position);
        androidx.appcompat.view.menu.z_2 popupHelper = (androidx.appcompat.view.menu.z_2) popupMenu.d;
        // Show the popup unless it is already showing
        if (!popupHelper.b()) {
            // Showing needs an anchor view, so a missing one fails fast instead of showing
            // nowhere.
            if (popupHelper.f == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            // Shown at zero offset from the anchor.
            popupHelper.d(0, 0, false, false);
        }
    }
}
