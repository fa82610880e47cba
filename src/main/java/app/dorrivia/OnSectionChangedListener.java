package app.dorrivia;

/** Told the time (ms) a section edge of the video timeline was dragged to. */
public interface OnSectionChangedListener {
    void showPosition(long time);
}
