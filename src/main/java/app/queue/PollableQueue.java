package app.queue;

import ads.response.GrpcServiceBuilder;

/**
 * Declares removing the head, clearing, and offering a GrpcServiceBuilder item.
 */
public interface PollableQueue {
    Object removeHead();

    void clear();

    boolean offerItem(GrpcServiceBuilder item);
}
