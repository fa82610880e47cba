package dramerex;

/**
 * Ad code of this app's build; only ActionRunnable kind 0 refers to it.
 */
public abstract class dp0 {
    public abstract void b();
}
