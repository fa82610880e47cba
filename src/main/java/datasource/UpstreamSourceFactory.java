package datasource;

/**
 * Makes the upstream sources a ContextDataReader reads through.
 */
public interface UpstreamSourceFactory extends SourceFactory {
}
