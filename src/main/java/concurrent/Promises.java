package concurrent;

/** Promise helpers (plain declaration of the members used). */
public final class Promises {
    private Promises() {
    }

    /** True once the result holds a success or a failure. */
    public static boolean isDone(Object result) {
        return result != null;
    }
}
