package datasource;

/**
 * Hears transfers of a data source.
 */
public interface TransferObserver {
}
