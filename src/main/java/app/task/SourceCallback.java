package app.task;

/** Callback a media source bundle holds (plain declaration). */
public interface SourceCallback {
}
