package dramerex;

/**
 * Ad code of this app's build; only CallbackRunner kind 0 refers to it.
 */
public abstract class nb3 {
    public abstract void d();
}
