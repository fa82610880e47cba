/*
 * Callback that, on any result, deletes the item at a fixed position in the owner's view model.
 */
package app.files;

import app.dialog.ResultCallback;

public final class ItemUpdateAction implements ResultCallback {
    public final FilesFragment owner;
    public final int position;

    public ItemUpdateAction(FilesFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onResult(Object value) {
        Boolean confirmed = (Boolean) value;
        // The position was captured when the callback was made, so it must still point at the same
        // item when the result arrives.
        this.owner.viewModel.deleteAt(this.position);
    }
}
