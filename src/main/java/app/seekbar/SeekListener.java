package app.seekbar;

/** Told where the user moved a progress view: tracking is true while the finger is still down. */
public interface SeekListener {
    void onSeekTo(long progress, boolean tracking);
}
