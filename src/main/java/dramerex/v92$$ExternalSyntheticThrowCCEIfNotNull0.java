package dramerex;

/** Throws ClassCastException for any non-null value (a cast the shrunk build proved impossible). */
public final class v92$$ExternalSyntheticThrowCCEIfNotNull0 {
    private v92$$ExternalSyntheticThrowCCEIfNotNull0() {
    }

    public static void m(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
