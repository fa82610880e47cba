package app.task;

/** The media data a load or event is about: its format, track index and kind, and its start time (plain declaration of the fields read). */
public class TrackInfo {
    public androidx.media3.common.b_2 format;
    public int index;
    public int kind;
    public long startTimeUs;
}
