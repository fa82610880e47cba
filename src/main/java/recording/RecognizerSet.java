package recording;

import com.solvavan.superrecorder.helper.stt.RecognizerEngine;

/**
 * Older recorder version: the recognizers of an SttRecorder by type (1 offline, 2 online). Plain
 * declaration.
 */
public final class RecognizerSet {
    public final RecognizerEngine[] recognizers = new RecognizerEngine[3];

    public RecognizerEngine getRecognizer(int type) {
        return recognizers[type];
    }

    public void resumeRecognizer(int type) {
    }
}
