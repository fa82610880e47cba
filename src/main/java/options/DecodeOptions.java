package options;

/**
 * Options of one decode.
 */
public final class DecodeOptions {
}
