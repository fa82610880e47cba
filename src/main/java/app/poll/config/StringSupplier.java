package app.poll.config;

/**
 * Supplies one string on demand and takes no arguments.
 */
public interface StringSupplier {
    String get();
}
