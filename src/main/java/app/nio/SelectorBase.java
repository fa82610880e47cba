package app.nio;

import app.util2.TransportLogger;

import net.talletra.pipeline.ChannelBase;

/**
 * Base class for selector-backed channels; creates a logger for its class when loaded.
 */
public abstract class SelectorBase extends ChannelBase {

    /**
     * Always 0. It is not a compile-time constant, so reading it runs the static block.
     */
    public static final int MODE;

    static {
        TransportLogger.getLogger(SelectorBase.class.getName());
        MODE = 0;
    }

    public abstract SelectorLoop createSelector();
}
