/*
 * Callback that applies the returned string as the tags of one item at a stored position through
 * the view model, then redraws that row.
 */
package app.files;

import androidx.recyclerview.widget.RecyclerView;

import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.dialog.ResultCallback;

public final class RenameAction implements ResultCallback {
    public final FilesFragment owner;
    public final int position;
    public final AudioRecordItem item;

    public RenameAction(FilesFragment owner, int position, AudioRecordItem item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onResult(Object value) {
        String tag = (String) value;
        FilesFragment owner = this.owner;
        AudioManager2 viewModel = owner.viewModel;
        int position = this.position;
        // Both the item and the position taken when the callback was created are passed to the
        // view model.
        viewModel.setTagsAt(position, this.item, tag);
        RecyclerView.Adapter adapter = owner.adapter;
        // The adapter is used without a null check, so it must exist when the result arrives; only
        // this one row is redrawn.
        adapter.notifyItemChanged(position);
    }
}
