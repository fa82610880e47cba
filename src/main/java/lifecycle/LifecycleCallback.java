package lifecycle;

/** Told when it starts. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public interface LifecycleCallback {
    void onStart();
}
