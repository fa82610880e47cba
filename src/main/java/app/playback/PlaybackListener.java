package app.playback;

/** Hears a changed playback value (SwitchingDelegate.invoke), which nothing calls. */
public interface PlaybackListener {
    void onValueChanged(Object value);
}
