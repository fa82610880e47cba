/*
 * The abstract queue base that adds offerItem, which forwards a GrpcServiceBuilder to the
 * subclass's offer.
 */
package app.queue;

import java.util.AbstractQueue;

import ads.response.GrpcServiceBuilder;

public abstract class AbstractSpscQueue extends AbstractQueue implements IndexedQueue {

    public boolean offerItem(final GrpcServiceBuilder e) {
        return this.offer(e);
    }
}
