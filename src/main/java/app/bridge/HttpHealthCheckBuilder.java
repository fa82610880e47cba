package app.bridge;

/**
 * The twilight state a ResourceHolder made for a location manager starts with. Plain declaration
 * (PROJECT.md convention 3): no built code calls that constructor and no member of it is used.
 */
public final class HttpHealthCheckBuilder {
}
