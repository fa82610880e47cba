/*
 * Speech recognizer state shared with its SttWorkerThread: the stop and end-of-speech flags, the
 * sample threshold the worker waits for, and a flag set while it waits.
 */
package app.speech;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RealtimeRecognizer extends SpeechRecognizer {
    public final AtomicBoolean waitingForData = new AtomicBoolean(false);
    public boolean endOfSpeech;
    public int threshold;
    public SttWorkerThread worker;
    public boolean stopped;
}
