package app.queue;

/**
 * Adds nothing to ProducerIndexFieldBase and serves as the parent of ConsumerIndexQueueBase.
 */
public abstract class ProducerIndexQueueBase extends ProducerIndexFieldBase {
}
