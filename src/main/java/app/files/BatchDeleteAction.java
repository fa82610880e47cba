/*
 * Callback that, whenever a result arrives, deletes the list of items it was given through the
 * owner fragment's view model.
 */
package app.files;

import app.dialog.ResultCallback;

import java.util.ArrayList;

public final class BatchDeleteAction implements ResultCallback {
    public final FilesFragment owner;
    public final ArrayList items;

    public BatchDeleteAction(FilesFragment owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onResult(Object value) {
        Boolean deleteAll = (Boolean) value;
        // Any result value leads here, and the list captured at construction is what gets deleted.
        this.owner.viewModel.deleteItems(this.items);
    }
}
