package dramerex;

/**
 * Ad code of this app's build; only RunnableDispatcher kind 0, which nothing constructs, refers to it.
 */
public abstract class vv1 {
    public abstract void c();
}
