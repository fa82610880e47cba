/*
 * Declares a subchannel's reconnect task, logger, state change and transport start, with static
 * forms that forward to the instance methods.
 */
package rpc;

import io.grpc.ChannelLogger;
import io.grpc.ConnectivityState;

/** A subchannel's transports (plain declaration of the members used). */
public abstract class SubchannelSet {
    public Object reconnectTask;
    public ChannelLogger channelLogger;

    public abstract void transitionTo(ConnectivityState state);

    public abstract void startTransport();

    /**
     * Forwards to the set's own transitionTo; a null set throws NullPointerException.
     */
    public static void transitionTo(SubchannelSet set, ConnectivityState state) {
        set.transitionTo(state);
    }

    public static void startTransport(SubchannelSet set) {
        set.startTransport();
    }
}
