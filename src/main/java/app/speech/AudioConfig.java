/*
 * Holds audio input settings, by default an 8000 Hz sample rate and a minimum of 11200 samples,
 * which is 1.4 seconds at that rate.
 */
package app.speech;

public final class AudioConfig {

    public int minSamples;
    public int sampleRate;

    public AudioConfig() {
        sampleRate = 8000;
        minSamples = 11200;
    }
}
