package lifecycle;

/** Takes lifecycle callbacks. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public interface CallbackRegistry {
    void addCallback(LifecycleCallback callback);

    void removeCallback(LifecycleCallback callback);
}
