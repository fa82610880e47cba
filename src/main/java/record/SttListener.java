package record;

import java.util.ArrayList;

/**
 * Older recorder version: a page that hears RecordManager's speech-to-text changes
 * (RecorderSTTFragment). Only that version's pages use it; the current recorder uses
 * app.recorder.source.SourceSelectionView.
 */
public interface SttListener {
    void onSttStateChanged();

    void onResultsUpdated(ArrayList results, boolean reset);

    void onRecognizerReset();
}
