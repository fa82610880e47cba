package app.audio;

/** Holds the current playback value handed to listeners (SwitchingDelegate.invoke), which nothing calls. */
public final class WaveReader {
    public Object currentValue;
}
