package app.audio;

/** The shared counter ShareDialogHolder.mapEventIds reads (PROJECT.md convention 3). */
public final class PlaybackInfoHolder {
    public static int sharedIndex;
}
