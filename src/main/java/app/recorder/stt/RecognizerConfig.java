package app.recorder.stt;

import android.content.Context;

import app.core2.SttConfig;
import app.speech.SpeechDetector;
import app.speech.models.SpeakerModels;

import com.k2fsa.sherpa.onnx.SherpaVad;

import speech.sherpa.SherpaWhisperRecognizer;

/**
 * What a speech recognizer is initialised with: the offline model of the owner's config, the
 * voice activity detector and (none here) the speaker model.
 */
public final class RecognizerConfig {
    public final BaseRecognizer owner;
    public final Context context;
    public final int sampleRate;
    public final String modelPath;

    public RecognizerConfig(BaseRecognizer owner, Context context, int sampleRate, String modelPath) {
        this.owner = owner;
        this.context = context;
        this.sampleRate = sampleRate;
        this.modelPath = modelPath;
    }

    /** The offline model in modelPath, or null when it is incomplete. */
    public SherpaWhisperRecognizer modelConfig() {
        SttConfig config = owner.config;
        String language = config == null || config.getLanguage() == null ? "" : config.getLanguage();
        String whisperType = config == null ? null : config.getWhisperType();
        try {
            return new SherpaWhisperRecognizer(language, modelPath, whisperType, context.getAssets(), sampleRate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public SpeechDetector featureConfig() {
        return new SherpaVad(context.getAssets(), sampleRate, 2, 0.5f);
    }

    /** Live recognition names no speakers. */
    public SpeakerModels decodingConfig() {
        return null;
    }
}
