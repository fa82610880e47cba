package androidx.activity;

/**
 * Object of the shrunk build handed to DispatchRunnable's op 1, which no built code constructs;
 * only the member that op calls.
 */
public class v_2 {
    public static void a(v_2 target) {
    }
}
