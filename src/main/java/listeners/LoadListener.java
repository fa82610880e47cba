package listeners;

import com.solvavan.superrecorder.fragment.recorder.RecorderOfflineSTTFragment;

/**
 * Older recorder version: the offline speech-to-text page's listener on RecordManager. Plain
 * declaration.
 */
public final class LoadListener {
    public final RecorderOfflineSTTFragment fragment;

    public LoadListener(RecorderOfflineSTTFragment fragment) {
        this.fragment = fragment;
    }
}
