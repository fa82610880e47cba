package dramerex;

/**
 * Ad code of this app's build; only DispatchRunnable kind 0 refers to it (ToolbarActionBar builds
 * that kind with itself as target, which is no if1).
 */
public abstract class if1 {
    public abstract void b();
}
