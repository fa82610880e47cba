package dramerex;

/**
 * Ad code of this app's build; only DispatchRunnable3 kind 0, which nothing constructs, refers to it.
 */
public abstract class v92 {
    public abstract void c();
}
