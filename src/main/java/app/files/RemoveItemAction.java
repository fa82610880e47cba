/*
 * Callback that, on any result, deletes the stored audio item from the owner's view model after
 * looking up where it currently sits.
 */
package app.files;

import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.dialog.ResultCallback;

import java.util.List;

public final class RemoveItemAction implements ResultCallback {
    public final FilesFragment owner;
    public final AudioRecordItem item;

    public RemoveItemAction(FilesFragment owner, AudioRecordItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onResult(Object input) {
        Boolean value = (Boolean) input;
        AudioManager2 viewModel = this.owner.viewModel;
        AudioRecordItem item = this.item;
        List entries = viewModel.visibleItems;
        // The index is found when the result arrives, so earlier removals cannot point it at the
        // wrong item. An item no longer in visibleItems gives -1, which is passed to deleteAt as
        // is.
        int idx = entries.indexOf(item);
        viewModel.deleteAt(idx);
    }


}
