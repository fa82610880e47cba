package record;

import recording.RecognizerSet;

/**
 * Older recorder version's speech-to-text task of a recording (RecordManager.sttTask). Plain
 * declaration with the members RecorderOfflineSTTFragment reads.
 */
public final class SttRecorder {
    public RecognizerSet recognizerSet;
    public RecordTimer timer;
    public boolean active;
    public boolean suspended;
    public int lastPosition;

    public void recognizeRange(int start, int end) {
    }
}
