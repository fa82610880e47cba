package dramerex;

/**
 * The shrunk build's immutable byte string; only app.ads.WidgetHelper (slice, byteAt), whose
 * instances nothing builds, refers to it. Plain declaration (PROJECT.md convention 3).
 */
public final class ag3 {
    public final byte[] a;

    public ag3(byte[] bytes) {
        this.a = bytes;
    }

    /** The byte at index. */
    public byte a(int index) {
        return a[index];
    }
}
