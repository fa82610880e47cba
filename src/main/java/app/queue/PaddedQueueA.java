package app.queue;

/**
 * Adds no members and passes the capacity on to LivePlaybackSpeedControl.
 */
public abstract class PaddedQueueA extends LivePlaybackSpeedControl {

    public PaddedQueueA(int capacity) {
        super(capacity);
    }
}
