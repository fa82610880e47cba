package units;

/** Converts stored numbers. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public final class ValueConverter {
    private ValueConverter() {
    }

    public static long toLong(long value) {
        return value;
    }
}
