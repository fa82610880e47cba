package pipeline;

/**
 * Gives the sink of each track.
 */
public interface OutputTarget {
    SampleSink track(int id, int type);
}
