package app.queue;

/**
 * Exposes a queue's capacity and volatile reads of both its indexes.
 */
public interface IndexedQueue {
    int capacity();

    long lvProducerIndex();

    long lvConsumerIndex();
}
