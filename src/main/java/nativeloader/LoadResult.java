package nativeloader;

/** One attempt at loading a native library: the name tried, how, and the failure if any. */
public final class LoadResult {
    public final String name;
    public final boolean absolute;
    public final boolean usedHelperLoader;
    public final Throwable error;

    public LoadResult(String name, boolean absolute, boolean usedHelperLoader, Throwable error) {
        this.name = name;
        this.absolute = absolute;
        this.usedHelperLoader = usedHelperLoader;
        this.error = error;
    }

    public boolean isLoaded() {
        return error == null;
    }
}
