/*
 * Receives the rename dialog's result and applies it to the mark at the stored position in the
 * manager's levels list. It then sends that mark's timeMs to the manager as message 1, as deletion
 * does, and redraws the row.
 */
package app.recorder.stt2;

import com.solvavan.superrecorder.helper.data.PointItem;

import app.dialog.ResultCallback;
import app.net.MainThread;
import app.recorder.source.AudioRecordingManager;
import app.recorder.source.RecordingStateHolder;

public final class MarkTitleUpdater implements ResultCallback {
    public final MarkListFragment owner;
    public final int position;

    public MarkTitleUpdater(MarkListFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onResult(Object result) {
        String title = (String) result;
        MarkListFragment host = owner;
        AudioRecordingManager manager = host.markManager;
        int position = this.position;
        // The label changes and the message is sent only for a position inside the list. The row
        // is redrawn in every case.
        if (position >= 0) {
            RecordingStateHolder holder = manager.recordingData;
            if (position < holder.levels.size()) {
                PointItem item = (PointItem) holder.levels.get(position);
                item.label = title;
                MainThread.sendMessage(manager, 1, (int) item.timeMs, 0, null);
            }
        } else {
            manager.getClass();
        }
        host.adapter.notifyItemChanged(position);
    }
}
