package app.dorrivia;

/** Told when the position indicator of the video timeline moves; progress is the time (ms) under it. */
public interface OnIndicatorChangedListener {
    void onProgressChanged(long progress, boolean fromPlayback);
}
