package dramerex;

/**
 * Ad code of this app's build; only ActionRunnable kind 1, which nothing constructs, refers to it.
 */
public abstract class l93 {
    public abstract void a();
}
