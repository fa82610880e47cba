package app.audio4;

/**
 * The one RecordingFiles of the process: the context for app-private paths, the launch counter
 * and the start-up state. The callers reach it under several names, all the same object.
 */
public final class AppPaths {
    public static final RecordingFiles INSTANCE = new RecordingFiles();
    public static final RecordingFiles instance = INSTANCE;
    public static final RecordingFiles app = INSTANCE;
    public static final RecordingFiles state = INSTANCE;
    public static final RecordingFiles recordingFiles = INSTANCE;

    private AppPaths() {
    }
}
