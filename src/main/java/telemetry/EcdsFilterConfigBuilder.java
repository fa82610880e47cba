package telemetry;

/** Answers whether the current trace is sampled. */
public interface EcdsFilterConfigBuilder {
    default boolean isSampled() {
        return false;
    }
}
