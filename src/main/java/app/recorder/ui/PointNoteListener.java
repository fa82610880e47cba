/*
 * Saves a label typed for one marker point. It sets the label on the point at position in the loop
 * controller's recording, commits the change, and then notifies both AudioManager2 and the point
 * list adapter at that position.
 */
package app.recorder.ui;

import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.dialog.ResultCallback;
import com.solvavan.superrecorder.helper.data.PointItem;

public final class PointNoteListener implements ResultCallback {
    
    public final PlayerFragment owner;
    public final int position;
    
    public PointNoteListener(PlayerFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    
    @Override
    public final void onResult(Object obj) {
        String str = (String) obj;
        PlayerFragment fragment = this.owner;
        ((PointItem) ((AudioRecordItem) fragment.loopController.item).points.get(this.position)).label = str;
        fragment.loopController.commit();
        AudioManager2.getInstance().notifyItemChanged(this.position);
        fragment.pointAdapter.notifyItemChanged(this.position);
    }
}
