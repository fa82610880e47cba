package seeker;

/** The sample rate and length of a stream (app.ads.UiEventForwarder). Plain declaration (PROJECT.md convention 3). */
public class StreamMetadata {
    public int sampleRate;
    public long totalSamples;
}
