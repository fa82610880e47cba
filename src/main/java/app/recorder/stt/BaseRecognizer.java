package app.recorder.stt;

import app.core2.SttCallback;
import app.core2.SttConfig;
import app.core2.SttEngine;

/**
 * Common base of the recognizers (offline sherpa/whisper, online streaming). The engine calls of
 * SttEngine are passed on to the methods each recognizer implements.
 */
public abstract class BaseRecognizer implements SttEngine {
    /** Byte stride of the 16-bit input per sample sent on (1 keeps the input as it is). */
    public int pendingBytes = 1;
    public int minSpeechSeconds = 3;
    public int minSilenceSeconds = 20;
    public SttConfig config;

    public abstract void setCallback(SttCallback callback);

    /** Prepares the recognizer for input at this sample rate. */
    public abstract void init(int sampleRate);

    /** Loads a config's language and path (the model folder, or the online model's settings). */
    public abstract void load(String first, String second);

    /** Switches the model while running. */
    public abstract void reload(String first, String second, String third);

    public abstract boolean writeSamples(short[] samples, int length);

    @Override
    public void setOptions(SttConfig config) {
        this.config = config;
        if (config == null) return;
        minSpeechSeconds = config.getMinStartSttBytesInSec();
        minSilenceSeconds = config.getMaxReadBytesInSec();
        load(config.getLanguage(), config.getPath());
    }

    @Override
    public void setListener(SttCallback callback) {
        setCallback(callback);
    }

    @Override
    public boolean writeShorts(short[] src, int len) {
        return writeSamples(src, len);
    }

    /**
     * Input above 16000 Hz is reduced: every (samplingRate / 16000)-th frame is kept (stereo frames
     * averaged), so 48000 Hz stereo gives a stride of 6 and 16000 Hz, 44100 Hz a stride of 2 and
     * 22050 Hz. The recognizer is set up for the rate that comes out, so its times match the take.
     */
    @Override
    public void setBufferSize(int samplingRate, int channelCount) {
        int ratio = samplingRate > 16000 ? samplingRate / 16000 : 1;
        int channels = Math.max(channelCount, 1);
        pendingBytes = ratio * channels == 1 ? 1 : ratio * channels;
        init(samplingRate / ratio);
    }

    @Override
    public int getPendingBytes() {
        return pendingBytes;
    }

    @Override
    public void setCredentials(String key1, String key2, String key3) {
        reload(key1, key2, key3);
    }
}
