package net.talletra.pipeline;

import app.util2.TransportLogger;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * One handler's place in a channel pipeline, linked to its neighbours (plain declaration of the
 * members called).
 */
public abstract class HandlerContext {
    public static TransportLogger logger;
    public static final AtomicIntegerFieldUpdater<HandlerContext> STATE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(HandlerContext.class, "handlerState");

    public volatile HandlerContext prev;
    public volatile HandlerContext next;
    public String name;
    public volatile int handlerState;

    /** Hands an event to the given handler's context. */
    public static void dispatch(Object handler) {
    }

    public abstract Object executor();

    public abstract void onMessage(Object message);

    public abstract void invokePending();

    public abstract void process();

    public abstract void release();

    public abstract void invokeRemoved();
}
