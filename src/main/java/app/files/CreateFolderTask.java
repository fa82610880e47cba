/*
 * Function called with a Boolean. It reads the k_trash_u preference to pick one of two media calls
 * on the owner's pendingIds. If the chosen call reports something, a non-empty list in the first
 * mode or true in the second, it stops there. Otherwise it shows a CheckableMessageDialog, titled
 * to match the mode, whose result is routed to StorageCheckCallback.
 */
package app.files;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.adapters.MediaUtils;
import app.dialog.BaseDialog;
import app.dialog.CheckableMessageDialog;
import functions.OneArgFunction;
import app.media.PrefsStore;

import java.util.List;

public final class CreateFolderTask implements OneArgFunction {
    public final FilesFragment owner;
    public final Activity activity;

    public CreateFolderTask(FilesFragment owner, FragmentActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        Boolean fromNetwork = (Boolean) input;
        int mode = FilesFragment.DEFAULT_MODE;
        FilesFragment owner = this.owner;
        owner.getClass();
        // A missing preference counts as true, so the branch with request code 1200 is the
        // default.
        boolean trashMode = PrefsStore.getInstance().prefs.getBoolean("k_trash_u", true);
        Activity activity = this.activity;
        if (trashMode) {
            // A null or empty list lets the flow continue on to the dialog.
            List failedIds = MediaUtils.filterDeletableIds(activity, owner.pendingIds, 1200, true);
            if (failedIds != null && !failedIds.isEmpty()) {
                return null;
            }
        } else {
            // Uses request code 1100 in this mode; a false return falls through to the dialog.
            if (MediaUtils.requestDeleteOrTrash(activity, owner.pendingIds, 1100, true, false)) {
                return null;
            }
        }
        int title = trashMode ? 2131951815 : 2131951819;
        BaseDialog dialog = new CheckableMessageDialog(activity, title);
        dialog.callback = new StorageCheckCallback(owner);
        dialog.show();
        return null;
    }
}
