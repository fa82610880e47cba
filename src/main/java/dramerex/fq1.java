package dramerex;

/** Plain declaration: only the static field that AbstractJsonWriter.parseColor reads. */
public final class fq1 {
    public static final Object h = new Object();
}
