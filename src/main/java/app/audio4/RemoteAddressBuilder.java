package app.audio4;

/**
 * The type of TokenStore.config, a field that nothing sets or reads (PROJECT.md convention 3).
 */
public final class RemoteAddressBuilder {
}
