/*
 * Contract for a speech detector over float sample arrays, with a speech test, a speech-sample
 * count, and pop and close.
 */
package app.speech;

public interface SpeechDetector {
    int getSpeechSamples(float[] data);
    boolean isSpeech(float[] buffer);
    void pop();
    void close();
}
