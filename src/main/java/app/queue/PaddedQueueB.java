package app.queue;

/**
 * Adds no members and passes the capacity on to ProducerLimitHolder.
 */
public abstract class PaddedQueueB extends ProducerLimitHolder {

    public PaddedQueueB(int capacity) {
        super(capacity);
    }
}
