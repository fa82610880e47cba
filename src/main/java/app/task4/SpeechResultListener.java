/*
 * Callbacks a streaming recognizer uses for stream lifecycle and results.
 */
package app.task4;

import java.util.ArrayList;

public interface SpeechResultListener {

    void onReset();

    void onComplete();

    void onFinish();

    void onResults(ArrayList results, boolean asrFinished);
}
