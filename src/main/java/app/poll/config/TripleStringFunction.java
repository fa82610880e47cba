package app.poll.config;

/**
 * Builds one string from three string arguments, as each implementation defines.
 */
public interface TripleStringFunction {
    String format(String arg1, String arg2, String arg3);
}
