/*
 * Holds a 2-D probability array and a transcript that starts empty.
 */
package app.speech;

public final class SpeechResult {
    public final float[][] probabilities;

    public SpeechResult(float[][] probabilities) {
        this.probabilities = probabilities;
    }

    public String transcript = "";
}
