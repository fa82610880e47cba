package listkit;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.adapter.MarkPointAdapter;

import app.adapter.BillingAndMenuHandler;

/**
 * Opens a mark row's action menu (edit, delete) on its action button; the button's tag holds the
 * row position, and the chosen item goes to the adapter's listener through BillingAndMenuHandler.
 */
public final class PointActionListener implements View.OnClickListener {
    public final MarkPointAdapter adapter;

    public PointActionListener(MarkPointAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.getMenu().add(0, R.id.action_rename, 0, R.string.edit);
        popup.getMenu().add(0, R.id.action_delete, 1, R.string.delete);
        popup.setOnMenuItemClickListener(new BillingAndMenuHandler(this, view));
        popup.show();
    }
}
