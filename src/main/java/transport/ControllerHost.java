package transport;

import io.grpc.ChannelLogger;
import io.grpc.ConnectivityState;

/**
 * A channel's logger and connectivity state. Only app.motion.ViewTaskRunnable's case 8, which
 * nothing constructs, reads it.
 */
public abstract class ControllerHost {
    public ChannelLogger logger;
    public StateManager stateManager;
    public java.util.concurrent.atomic.AtomicBoolean shutdown;
    public boolean resolverStarted;
    public java.util.List<SubchannelSet> subchannels;
    public java.util.List<ConnectBackoffTarget> backoffTargets;

    public abstract void refreshResolver();

    /** Moves the channel to a new connectivity state. */
    public interface StateManager {
        void gotoState(ConnectivityState state);
    }
}
