/*
 * Worker thread named RealtimeStt that keeps feeding buffered audio to its RealtimeRecognizer
 * until stopped. It waits on the recognizer's monitor while fewer than threshold samples are
 * buffered, so whatever writes audio or sets stopped must call notify on the recognizer. On stop
 * it makes one last processAudio(true, false) call, then releases the recognizer.
 */
package app.speech;

/*
    Realtime STT
 */
public final class SttWorkerThread extends Thread {
    public final RealtimeRecognizer recognizer;

    public SttWorkerThread(RealtimeRecognizer recognizer) {
        super("RealtimeStt");
        this.recognizer = recognizer;
    }

    @Override
    public final void run() {
        recognizer.stopped = false;
        recognizer.totalTimeMs = 0L;
        while (true) {
            if (recognizer.stopped) {
                recognizer.processAudio(true, false);
                recognizer.release();
                return;
            }

            if (recognizer.audioBuffer.available() < recognizer.threshold) {
                synchronized (recognizer) {
                    try {
                        recognizer.waitingForData.set(true);
                        // Checked again under the lock, so a notify that arrived between the first
                        // check and this point cannot be missed.
                        if (!recognizer.stopped && recognizer.audioBuffer.available() < recognizer.threshold) {
                            recognizer.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Also runs after a wake-up with too little data, such as an interrupt, passing the
            // current endOfSpeech flag; a stop is handled at the top of the next pass.
            recognizer.processAudio(false, recognizer.endOfSpeech);
        }
    }
}
