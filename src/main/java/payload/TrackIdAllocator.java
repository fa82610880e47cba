package payload;

/**
 * Hands out the track ids of a stream's outputs.
 */
public abstract class TrackIdAllocator {
    public int currentTrackId;

    public abstract void generateNewId();

    public abstract void verifyInitialized();
}
