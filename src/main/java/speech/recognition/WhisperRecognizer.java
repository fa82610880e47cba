/*
 * Feeds 16-bit samples from writeSamples into the float ring buffer of a RealtimeRecognizer whose
 * SttWorkerThread waits on the recognizer's monitor. load creates the recognizer, init sizes its
 * buffer and thresholds and starts a setup thread, start launches the worker, and pause, resume
 * and stop steer it through the endOfSpeech and stopped flags and an interrupt. writeSamples and
 * pause wake a waiting worker with notifyAll and clear waitingForData. Results arrive through
 * invoke and go to the SttCallback as ResultData.
 */
package speech.recognition;

import android.content.Context;
import android.util.Log;

import com.solvavan.superrecorder.App;

import app.core2.SttCallback;

import app.dispatch.RenameSuccess;

import app.functions.QuadFunction;

import app.recorder.stt.BaseRecognizer;
import app.recorder.stt.RecognizerConfig;

import app.speech.FloatRingBuffer;
import app.speech.RealtimeRecognizer;
import app.speech.SttWorkerThread;

import java.util.ArrayList;
import java.util.List;

public final class WhisperRecognizer extends BaseRecognizer implements QuadFunction {
    public RealtimeRecognizer whisper;
    public String modelPath;
    public String tokensPath;
    public SttCallback callback;
    /**
     * While true, writeSamples discards incoming audio but still reports success.
     */
    public boolean paused;

    @Override
    public final void start() {
        this.paused = false;
        RealtimeRecognizer whisper = this.whisper;
        whisper.endOfSpeech = false;
        // Each start creates and starts a new worker thread on the current recognizer.
        whisper.worker = new SttWorkerThread(whisper);
        whisper.worker.start();
    }

    @Override
    public final void pause() {
        this.paused = true;
        RealtimeRecognizer whisper = this.whisper;
        // Only the first pause marks end of speech, and the worker is woken only if it is waiting,
        // so it sees the flag.
        if (!whisper.endOfSpeech) {
            whisper.endOfSpeech = true;
            if (whisper.waitingForData.get()) {
                synchronized (whisper) {
                    whisper.notifyAll();
                }
                whisper.waitingForData.set(false);
            }
        }
    }

    @Override
    public final void resume() {
        this.paused = false;
        this.whisper.endOfSpeech = false;
    }

    @Override
    public final void stop() {
        Log.i("LibWhisper", "WhisperRecognizer stop");
        this.paused = true;
        RealtimeRecognizer whisper = this.whisper;
        whisper.stopped = true;
        // The worker may be blocked, so it is interrupted as well as flagged stopped.
        Thread thread = whisper.worker;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final boolean writeSamples(short[] chunk, int length) {
        if (this.paused) {
            return true;
        } else {
            RealtimeRecognizer whisper = this.whisper;
            FloatRingBuffer buffer = whisper.audioBuffer;
            // Writes are capped at free space and extra samples are dropped: with capacity 100 and
            // 95 available, a 10-sample chunk writes 5.
            int count = Math.min(length, buffer.capacity - buffer.available());

            FloatRingBuffer ringBuffer = whisper.audioBuffer;
            Object monitor = ringBuffer.lock;
            // Samples are written up to the end of the ring buffer, the rest wraps to the start
            synchronized (monitor) {
                // Free slots before the array end; with writePos 98 of 100 and count 5, slots 98
                // and 99 are written and the other 3 go to 0, 1 and 2.
                int toEnd = ringBuffer.capacity - ringBuffer.writePos;
                if (toEnd >= count) {
                    for (int i = 0; i < count; i++) {
                        ringBuffer.buffer[ringBuffer.writePos++] = (float) chunk[i] / 26213;
                    }
                    if (ringBuffer.writePos == ringBuffer.capacity) {
                        ringBuffer.writePos = 0;
                    }
                } else {
                    for (int i = 0; i < toEnd; i++) {
                        ringBuffer.buffer[ringBuffer.writePos + i] = (float) chunk[i] / 26213;
                    }
                    ringBuffer.writePos = 0;
                    for (; toEnd < count; toEnd++) {
                        ringBuffer.buffer[ringBuffer.writePos++] = (float) chunk[toEnd] / 26213;
                    }
                }
            }

            // The worker is woken only once threshold samples are buffered and it is waiting; the
            // flag is then cleared so later writes do not notify again.
            if (whisper.audioBuffer.available() >= whisper.threshold
                    && whisper.waitingForData.get()
                    ) {
                synchronized (whisper) {
                    whisper.notifyAll();
                }
                whisper.waitingForData.set(false);
            }
            return true;
        }
    }

    /**
     * Must run before init; any earlier recognizer gets the new language and is then replaced by a
     * new RealtimeRecognizer.
     */
    @Override
    public final void load(String tokensPath, String modelPath) {
        this.tokensPath = tokensPath;
        this.modelPath = modelPath;
        if (this.whisper != null) {
            this.whisper.setLanguage(modelPath, tokensPath);
        }
        this.whisper = new RealtimeRecognizer();
        this.whisper.setLanguage(modelPath, this.tokensPath);
    }

    @Override
    public final void reload(String tokensPath, String modelPath, String audioPath) {
        this.tokensPath = tokensPath;
        this.modelPath = modelPath;
        if (this.whisper != null) {
            this.whisper.setLanguage(modelPath, tokensPath);
        }
    }

    @Override
    public final void setCallback(SttCallback callback) {
        this.callback = callback;
    }

    /**
     * Configures the recognizer from load: threshold is min(minSpeech, 3) seconds of samples, e.g.
     * 5 s at 16000 Hz gives 48000, while the speech and silence counts use the full seconds. The
     * buffer holds 150 seconds of mono samples; further setup runs on a new thread given the
     * recognizer and config.
     */
    @Override
    public final void init(final int sampleRate) {
        RealtimeRecognizer recognizer = this.whisper;
        Context h = App.appContext;
        int minSpeech = this.minSpeechSeconds;
        int minSilence = this.minSilenceSeconds;
        String modelPath = this.modelPath;
        String tokensPath = this.tokensPath;
        RecognizerConfig configHolder = new RecognizerConfig(this, h, sampleRate, modelPath);
        recognizer.threshold = Math.min(minSpeech, 3) * sampleRate;
        recognizer.minSpeechFrames = minSpeech * sampleRate;
        recognizer.minSilenceFrames = minSilence * sampleRate;

        try {
            recognizer.setLanguage(modelPath, tokensPath);
            recognizer.listener = this;
            recognizer.channelCount = 1;
            recognizer.sampleRate = sampleRate;
            int bufferSize = sampleRate * 150;
            recognizer.audioBuffer = new FloatRingBuffer(bufferSize);
            recognizer.pcmBuffer = new float[bufferSize];
            (new Thread(new RenameSuccess(12, recognizer, configHolder))).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false: audio comes only through writeSamples.
     */
    @Override
    public final boolean writeBytes(int length, byte[] buffer) {
        return false;
    }

    /**
     * Same conversion as SherpaRecognizer with no cancel check, and onError(1) follows every final
     * call with no once-only flag.
     */
    @Override
    public final Object invoke(Object results, Object tag, Object isEnd, Object isFinal) {
        List resultList = (List) results;
        String tagText = (String) tag;
        Boolean endFlag = (Boolean) isEnd;
        Boolean finalFlag = (Boolean) isFinal;
        if (this.callback != null) {
            if (resultList != null) {
                ArrayList resultDataList = SherpaRecognizer.convertResults(tagText, resultList, endFlag);
                this.callback.onResult(1, resultDataList, endFlag);
            }
            if (finalFlag) {
                this.callback.onError(1);
            }
        }
        return true;
    }
}
