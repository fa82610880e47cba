package app.task;

/** Identifies the media period an analytics event belongs to (plain declaration: compared and passed on only). */
public class MediaKey {
}
