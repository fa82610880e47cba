package dramerex;

/** The environment of this build: the app ships as a production build. */
public final class BuildType {
    private BuildType() {
    }

    public static Environment current() {
        return Environment.PRODUCTION;
    }
}
