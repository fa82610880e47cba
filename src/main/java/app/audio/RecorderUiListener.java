package app.audio;

import app.core2.SpeakerDiarizer;
import audio.editor.ProgressListener;
import com.solvavan.superrecorder.activity.TrashBoxActivity;
import filters.PairFilter;

/**
 * Merged listener of the shrunk build; kind picks the role of target. 9: the trash screen's list
 * callback (TrashBoxActivity), 10: the share-app list of a summary action dialog (its adapter reads
 * target), 11: ffmpeg progress of a SpeakerDiarizer's PCM load.
 */
public final class RecorderUiListener implements ProgressListener, PairFilter {
    public final Object target;
    public final int kind;

    public RecorderUiListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgress(int percentage) {
        if (kind == 11) {
            ((SpeakerDiarizer) target).updateProgress(percentage);
        }
    }

    /** Kind 9: a long press (6) on a row of the trash list starts selection with that row. */
    @Override
    public boolean accept(int position, int type) {
        if (kind == 9 && type == 6) {
            ((TrashBoxActivity) target).enterSelectionMode(position);
            return true;
        }
        return false;
    }
}
