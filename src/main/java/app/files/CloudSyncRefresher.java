/*
 * Runnable for the UI thread that redraws the files list after a cloud sync change. Audio id 0
 * redraws the whole list; any other id redraws only the row that shows that audio. Nothing happens
 * until the owner has both an adapter and a view model.
 */
package app.files;

import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.net.DebugLog;

public final class CloudSyncRefresher implements Runnable {
    public final long audioId;
    public final FilesFragment owner;
    public final int state;

    public CloudSyncRefresher(FilesFragment owner, long audioId, int state) {
        this.owner = owner;
        this.audioId = audioId;
        this.state = state;
    }

    @Override
    public final void run() {
        FilesFragment owner = this.owner;
        if (owner.adapter == null) {
            return;
        }
        AudioManager2 viewModel = owner.viewModel;
        if (viewModel == null) {
            return;
        }
        long audioId = this.audioId;
        // an id of 0 asks for a refresh of the whole list
        if (audioId == 0L) {
            DebugLog.logDebug("FilesFragment", "cloud sync full refresh");
            owner.adapter.notifyDataSetChanged();
            return;
        }
        // Ids are looked up as strings, so audio id 42 is searched as "42". An unknown id leaves
        // the list unchanged.
        AudioRecordItem item = viewModel.findById(String.valueOf(audioId));
        if (item == null) {
            return;
        }
        // The position comes from visibleItems, so an item hidden by a filter gives -1 and no row
        // is redrawn.
        int pos = viewModel.visibleItems.indexOf(item);
        if (pos >= 0) {
            // Also bounded by the adapter's count, so a position that visibleItems has but the
            // adapter does not is skipped.
            if (pos >= 0 && pos < owner.adapter.getItemCount()) {
                int state = this.state;
                DebugLog.logDebug("FilesFragment", "cloud sync item refresh audioId=" + audioId + " state=" + state + " pos=" + pos);
                owner.adapter.notifyItemChanged(pos);
            }
        }
    }
}
