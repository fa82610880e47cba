package app.queue;

/**
 * Adds no members and passes the capacity on to ProducerIndexHolder.
 */
public abstract class PaddedQueueC extends ProducerIndexHolder {

    public PaddedQueueC(int capacity) {
        super(capacity);
    }
}
