package app.load;

/** Told when a loader is released (plain declaration). */
public interface LoaderReleaseListener {
}
