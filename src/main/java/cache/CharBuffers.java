package cache;

/** The shared table of hex digit characters. */
public final class CharBuffers {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
