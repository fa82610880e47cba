package compat;

/** The lock colour lookups of the summary template list take (read there, no lookup shares it yet). */
public final class ColorResolver {
    public static final Object lock = new Object();

    private ColorResolver() {
    }
}
