package net.talletra.pipeline;

import app.util2.TransportLogger;

/** The pipeline a context belongs to (plain declaration of the members called). */
public abstract class HandlerHost {
    public static TransportLogger logger;
    public HandlerContext context;
    public Object handler;

    public abstract void callHandlerRemoved(HandlerContext ctx);
}
