package record;

import java.util.ArrayList;

/**
 * Older recorder version's recording manager, as its speech-to-text pages call it. Plain
 * declaration: only RecorderOfflineSTTFragment (no callers; the current recorder is
 * app.recorder.source.AudioRecordingManager) uses it, so nothing records through it and sttTask
 * stays null.
 */
public final class RecordManager {
    public static volatile RecordManager instance;

    public final ArrayList sttListeners = new ArrayList();
    public final ArrayList listeners = new ArrayList();
    public SttRecorder sttTask;

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    public void addListener(Object listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return false;
    }

    public boolean isSttRunning() {
        return false;
    }

    public void startStt() {
    }
}
