package dramerex;

/**
 * Ad code of this app's build; only TaskDispatcher kind 0, which nothing constructs, refers to it.
 */
public abstract class ms2 {
    public abstract void b(ga2 value);
}
