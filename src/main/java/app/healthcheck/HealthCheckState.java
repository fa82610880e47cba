package app.healthcheck;

import io.grpc.ChannelLogger;
import io.grpc.ConnectivityStateInfo;

/**
 * Health-check state of one subchannel (plain declaration of the members TaskMessageRunnable uses:
 * the running watch call, the pending retry, the channel logger and the state update).
 */
public abstract class HealthCheckState {
    public HealthWatchCall activeCall;
    public Object pendingRetry;
    public ChannelLogger logger;

    public abstract void updateState(ConnectivityStateInfo newState);
}
