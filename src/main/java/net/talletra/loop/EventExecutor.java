package net.talletra.loop;

import java.util.concurrent.Executor;

/** An executor bound to one event-loop thread. */
public interface EventExecutor extends Executor {
    /** True when called on this executor's own loop thread. */
    boolean inEventLoop();
}
