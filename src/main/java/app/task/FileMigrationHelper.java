package app.task;

/**
 * A pending table redraw of one TextView: runnable is posted on view, at most once at a time.
 */
public final class FileMigrationHelper {
    public Object view;
    public Object runnable;
}
