package app.audio;

/** The default playback value (SwitchingDelegate.invoke), which nothing calls. */
public final class PlayerDefaults {
    public static final Object value = null;

    private PlayerDefaults() {
    }
}
