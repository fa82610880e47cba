package datasource;

/**
 * Makes data sources.
 */
public interface SourceFactory {
    DataReader createDataSource();
}
