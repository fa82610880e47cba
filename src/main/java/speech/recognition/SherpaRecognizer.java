/*
 * Runs offline speech recognition on 16-bit little-endian PCM bytes. load creates the
 * SimpleRecognizer, init sizes its ring buffer and frame limits, and start arms a once-only
 * onError(1) report. writeBytes converts bytes to floats in the shared ring buffer and asks the
 * recognizer to process once enough seconds build up. The recognizer reports through invoke, which
 * turns results into ResultData for the SttCallback and releases the recognizer on the final call.
 */
package speech.recognition;

import android.content.Context;
import android.os.SystemClock;

import com.k2fsa.sherpa.onnx.OfflineRecognizerResult;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core2.SttCallback;

import app.functions.QuadFunction;

import app.speech.FloatRingBuffer;
import app.speech.SimpleRecognizer;
import app.speech.SpeechRecognizer;

import app.recorder.stt.BaseRecognizer;
import app.recorder.stt.RecognizerConfig;

public final class SherpaRecognizer extends BaseRecognizer implements QuadFunction {
    public SimpleRecognizer recognizer;
    public String modelPath;
    public String tokensPath;
    /**
     * Copied from minSilenceSeconds by load and compared in writeBytes against whole seconds of
     * buffered audio.
     */
    public int minFrames;
    public SttCallback callback;
    /**
     * Set by cancel and cleared by start; while set, stop skips its flush and invoke drops
     * results.
     */
    public boolean cancelled;
    /**
     * Set by start and cleared when invoke first reports onError(1), so that report happens once
     * per start.
     */
    public boolean pendingStop;
    /**
     * Buffered seconds at the last processing call that returned false, or 0 after one that
     * returned true.
     */
    public int lastResultFrame;

    /**
     * Turns recognizer results into ResultData tagged with realFlag. With isBeg set every entry is
     * kept and marked 18 or 17 by isBegResult; otherwise null entries are skipped and the rest get
     * kind 0. Start and end are cast to int.
     */
    public static ArrayList convertResults(String realFlag, List values, boolean isBeg) {
        ArrayList result = new ArrayList();
        if (isBeg) {
            for (Object tmp : values) {
                OfflineRecognizerResult value = (OfflineRecognizerResult) tmp;
                ResultData data = new ResultData();
                data.kind = 16;
                data.startMs = (int) value.getStart();
                data.endMs = (int) value.getEnd();
                data.text = value.getText();
                data.label = realFlag;
                data.kind = (byte) (value.isBegResult() ? 18 : 17);
                result.add(data);
            }
        } else {
            Iterator iterator = values.iterator();
            while (iterator.hasNext()) {
                OfflineRecognizerResult value = (OfflineRecognizerResult) iterator.next();
                if (value == null) {
                    continue;
                }
                ResultData data = new ResultData();
                data.kind = 0;
                data.startMs = (int) value.getStart();
                data.endMs = (int) value.getEnd();
                data.text = value.getText();
                data.label = realFlag;
                result.add(data);
            }
        }
        return result;
    }

    public void start() {
        this.cancelled = false;
        this.pendingStop = true;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
        // A cancelled session is not flushed; otherwise the recognizer processes what remains with
        // its first flag set.
        if (!cancelled) {
            recognizer.processAudio(true, false);
        }
    }

    public void cancel() {
        this.cancelled = true;
    }

    public int getType() {
        return 1;
    }

    /**
     * Returns false: this recognizer takes audio only as bytes through writeBytes.
     */
    public boolean writeSamples(short[] ac, int len) {
        return false;
    }

    /**
     * Must run before init, which reads this.recognizer. Any earlier recognizer is given the new
     * language and then replaced by a new SimpleRecognizer.
     */
    public void load(String tokensPath, String modelPath) {
        minFrames = minSilenceSeconds;
        this.tokensPath = tokensPath;
        this.modelPath = modelPath;
        if (this.recognizer != null) {
            this.recognizer.setLanguage(modelPath, tokensPath);
        }
        this.recognizer = new SimpleRecognizer();
        this.recognizer.setLanguage(modelPath, this.tokensPath);
    }

    /**
     * Only updates the paths and the current recognizer's language; no new recognizer is created.
     */
    public void reload(String tokensPath, String modelPath, String audioPath) {
        this.tokensPath = tokensPath;
        this.modelPath = modelPath;
        if (this.recognizer != null) {
            this.recognizer.setLanguage(modelPath, tokensPath);
        }
    }

    public void setCallback(SttCallback callback) {
        this.callback = callback;
    }

    /**
     * Configures the recognizer made by load. Both minimum frame counts are sampleRate times
     * minSilenceSeconds, e.g. 16000 Hz and 2 s give 32000; the ring buffer and PCM array hold 128
     * seconds of mono samples, 2,048,000 floats at 16000 Hz.
     */
    public void init(final int sampleRate) {
        SpeechRecognizer recognizer = this.recognizer;
        Context h = App.appContext;
        int recognitionSeconds = this.minSilenceSeconds;
        String modelPath = this.modelPath;
        String tokensPath = this.tokensPath;
        RecognizerConfig configHolder = new RecognizerConfig(this, h, sampleRate, modelPath);

        recognizer.minSpeechFrames = sampleRate * recognitionSeconds;
        recognizer.minSilenceFrames = recognizer.minSpeechFrames;

        try {
            recognizer.setLanguage(modelPath, tokensPath);
            recognizer.listener = this;
            recognizer.channelCount = 1;
            recognizer.sampleRate = sampleRate;
            int bufferSize = sampleRate * 128;
            recognizer.audioBuffer = new FloatRingBuffer(bufferSize);
            recognizer.pcmBuffer = new float[bufferSize];
            recognizer.initialize(configHolder.modelConfig(), configHolder.featureConfig(), configHolder.decodingConfig());
        } catch (Exception e) {
            // Setup failures are logged, and writeBytes then declines audio.
            e.printStackTrace();
            recognizer.audioBuffer = null;
        }
    }

    public boolean writeBytes(int length, byte[] buffer) {
        // A null buffer means init failed or has not run, so the bytes are refused.
        FloatRingBuffer ringBuffer = this.recognizer.audioBuffer;
        if (ringBuffer == null) {
            return false;
        }
        Object monitor = ringBuffer.lock;
        // Little-endian 16-bit PCM bytes are converted to floats, wrapping around the ring buffer
        synchronized (monitor) {
            // Free space up to the array end, in bytes since each sample takes two. With capacity
            // 10 and writePos 8 it is 4: a 6-byte write fills slots 8 and 9, wraps, and puts its
            // last sample in slot 0.
            int toEnd = (ringBuffer.capacity - ringBuffer.writePos) * 2;
            if (toEnd >= length) {
                int i = 0;
                while (i < length) {
                    int low = buffer[i] & 0xFF;
                    int high = buffer[i + 1] & 0xFF;
                    short sample = (short) ((high << 8) | low);
                    float[] samples = ringBuffer.buffer;
                    int index = ringBuffer.writePos;
                    ringBuffer.writePos = index + 1;
                    samples[index] = (float) sample / 26213;
                    i += 2;
                }

                // An exact fill to the end wraps writePos so the next write starts at 0.
                if (ringBuffer.writePos == ringBuffer.capacity) {
                    ringBuffer.writePos = 0;
                }
            } else {
                int i = 0;
                while (i < toEnd) {
                    int low = buffer[i] & 0xFF;
                    int high = buffer[i + 1] & 0xFF;
                    short sample = (short) ((high << 8) | low);
                    float[] array1 = ringBuffer.buffer;
                    int index1 = ringBuffer.writePos;
                    ringBuffer.writePos = index1 + 1;
                    array1[index1] = (float) sample / 26213;
                    i += 2;
                }

                ringBuffer.writePos = 0;
                while (i < length) {
                    int low = buffer[i] & 0xFF;
                    int high = buffer[i + 1] & 0xFF;
                    short sample = (short) ((high << 8) | low);
                    float[] array2 = ringBuffer.buffer;
                    int index2 = ringBuffer.writePos;
                    ringBuffer.writePos = index2 + 1;
                    array2[index2] = (float) sample / 26213;
                    i += 2;
                }
            }
        }

        SpeechRecognizer recognizer = this.recognizer;
        // Integer division gives whole seconds buffered, e.g. 150000 samples at 16000 Hz mono is
        // 9.
        int availableSeconds = recognizer.audioBuffer.available() / recognizer.sampleRate / recognizer.channelCount;
        // Processing needs at least minFrames seconds and more than 8 seconds past
        // lastResultFrame: after a false result at 9 seconds, the next try waits for 18.
        if (availableSeconds >= minFrames && availableSeconds - lastResultFrame > 8) {
            SystemClock.elapsedRealtime();
            if (this.recognizer.processAudio(false, false)) {
                lastResultFrame = 0;
            } else {
                lastResultFrame = availableSeconds;
            }
        }
        return true;
    }

    /**
     * Listener called by the recognizer with results, a tag, an end flag and a final flag; the end
     * flag also picks the kind scheme in convertResults.
     */
    public Object invoke(Object results, Object tag, Object isEnd, Object isFinal) {
        List resultList = (List) results;
        String tagText = (String) tag;
        Boolean endFlag = (Boolean) isEnd;
        Boolean finalFlag = (Boolean) isFinal;
        if (this.callback != null) {
            if (!cancelled && resultList != null) {
                ArrayList resultDataList = convertResults(tagText, resultList, endFlag);
                this.callback.onResult(1, resultDataList, endFlag);
            }
            // onError(1) is sent on the final call or after cancel, and pendingStop is cleared so
            // later calls do not repeat it.
            if (pendingStop && (finalFlag || cancelled)) {
                pendingStop = false;
                this.callback.onError(1);
            }
        }
        // A final call releases the recognizer; an exception from release is printed and true is
        // still returned.
        if (finalFlag) {
            try {
                this.recognizer.release();
                if (pendingStop) {
                    pendingStop = false;
                    this.callback.onError(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
