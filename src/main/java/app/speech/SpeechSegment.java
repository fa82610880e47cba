/*
 * A recognized segment with its start sample; endSample stays -1 until an end is set.
 */
package app.speech;

public final class SpeechSegment {
    public final SpeechResult segment;
    public long startSample;
    public long endSample;

    public SpeechSegment(long startSample, SpeechResult segment) {
        this.startSample = startSample;
        this.endSample = -1;
        this.segment = segment;
    }
}
