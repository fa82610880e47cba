package dramerex;

/**
 * Ad code of this app's build; only DispatchRunnable2 kind 0, which nothing constructs, refers to it.
 */
public abstract class ap1 {
    public static void a(ap1 target, String value) {
    }
}
