package datasource;

/**
 * A source of media data.
 */
public interface DataReader {
}
