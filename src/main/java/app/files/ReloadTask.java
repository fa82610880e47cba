/*
 * Supplier, run as background work, that first checks whether the query refers to media owned by
 * this app. It then resets the owner's selection and pendingIds and prepares the single stored
 * audio item. It returns the ownership result for the caller to act on.
 */
package app.files;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.adapters.MediaUtils;
import app.audio2.AudioRecordItem;
import functions.ResultSupplier;

import java.util.ArrayList;

public final class ReloadTask implements ResultSupplier {
    public final FilesFragment owner;
    public final Activity activity;
    public final String query;
    public final AudioRecordItem item;

    public ReloadTask(FilesFragment owner, FragmentActivity activity, String query, AudioRecordItem item) {
        this.owner = owner;
        this.activity = activity;
        this.query = query;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int mode = FilesFragment.DEFAULT_MODE;
        FilesFragment owner = this.owner;
        owner.getClass();
        String query = this.query;
        Activity activity = this.activity;
        Boolean isOwned = MediaUtils.isOwnedByThisApp(activity, query);
        owner.selectedItems.clear();
        // pendingIds gets a new empty list before prepareAudioFile runs, the same as in
        // FileOperationTask's batch path.
        owner.pendingIds = new ArrayList();
        owner.prepareAudioFile(activity, this.item);
        return isOwned;
    }
}
