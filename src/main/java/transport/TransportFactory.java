/*
 * Creates client transports that share one executor taken from a pool, one worker group, a copied
 * session map and fixed connection settings. The constructor acquires the executor. close runs
 * only once; it closes the negotiator and returns the executor to the pool, after which
 * newClientTransport fails with IllegalStateException. For each transport, an HTTP CONNECT proxy
 * address in the options switches the destination to the target and wraps the negotiator in a
 * ProxyNegotiator, and a fresh window state records the current value of the shared flow window.
 */
package transport;

import com.google.common.base.Preconditions;
import com.google.common.base.Ticker;

import io.grpc.HttpConnectProxiedSocketAddress;

import java.net.SocketAddress;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

import rpc.LogChannel;
import rpc.TracerFactory;
import rpc.ResourcePool;
import rpc.Tracer;

/** Creates transports. */
public final class TransportFactory implements rpc.ClientTransportSource {
    public final ResourcePool objectPool;
    public final channel.LoopExecutor executor;
    /**
     * Set once by close and never cleared, so a closed factory stays closed.
     */
    public boolean closed;

    public TransportFactory(CustomHealthCheckParser authorityOrBuilder,
                     channel.WorkerGroup boss,
                     HashMap sessionMap,
                     ResourcePool objectPool,
                     boolean ping,
                     int callSite,
                     int windowSize,
                     int maxHeaderListSize,
                     long flowControlWindow,
                     long maxInboundMetadataSize,
                     TracerFactory transactionLogger) {
        this.negotiator =
                Preconditions.checkNotNull(authorityOrBuilder, "protocolNegotiator");
        this.workerGroup = boss;
        // The map is copied, so later changes to the caller's map do not reach transports made
        // here.
        this.sessionMap = new HashMap<>(sessionMap);
        this.objectPool = objectPool;
        // The executor is held until close gives it back; getScheduledExecutorService and every
        // transport receive this same instance.
        this.executor = (channel.LoopExecutor) objectPool.acquire();
        this.keepAlive = ping;
        this.maxMessageSize = callSite;
        this.maxHeaderSize = windowSize;
        this.initialWindowSize = maxHeaderListSize;
        // One AtomicWindow is shared by all transports from this factory; each transport gets its
        // starting value and a state object built around it.
        this.flowWindow = new rpc.AtomicWindow(flowControlWindow);
        this.maxInboundSize = maxInboundMetadataSize;
        // Proxy use and the inbound flag are fixed to false here, independent of the constructor
        // arguments.
        this.useProxy = false;
        this.channelPool = transactionLogger;
        this.pingSettings = new BaseFragment();
        this.inboundEnabled = false;
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutorService() {
        return this.executor;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.negotiator.close();
        this.objectPool.release(this.executor);
    }

    @Override
    public final rpc.TransportConnection newClientTransport(SocketAddress destination, rpc.TransportOptions metadata, LogChannel resource) {
        Preconditions.checkState(!this.closed, "The transport factory is closed.");
        // Without a proxied address, the transport connects straight to destination with the
        // factory's own negotiator.
        SocketAddress ultimateDestination = destination;
        CustomHealthCheckParser negotiator = this.negotiator;
        HttpConnectProxiedSocketAddress httpConnectProxiedSocketAddress = metadata.proxiedAddress;
        if (httpConnectProxiedSocketAddress != null) {
            ultimateDestination = httpConnectProxiedSocketAddress.getTargetAddress();
            SocketAddress proxyAddress = httpConnectProxiedSocketAddress.getProxyAddress();
            String username = httpConnectProxiedSocketAddress.getUsername();
            String password = httpConnectProxiedSocketAddress.getPassword();
            // Both checks throw NullPointerException before any wrapping; username and password
            // are passed on even if null.
            Preconditions.checkNotNull(negotiator, "negotiator");
            Preconditions.checkNotNull(proxyAddress, "proxyAddress");
            // The wrapper keeps the inner negotiator's scheme, so a negotiator behind a proxy
            // reports the same scheme as without one.
            negotiator = new ProxyNegotiator(
                    negotiator,
                    proxyAddress,
                    username,
                    password,
                    negotiator.scheme());
        }

        rpc.AtomicWindow flowControlWindow = this.flowWindow;
        // Read once per transport: whatever the shared window holds at this moment, for example
        // 1048576, becomes this transport's initial window and is also passed to the transport
        // constructor below.
        long initialFlowControlWindow = flowControlWindow.value.get();
        rpc.AtomicWindowState autoTuneFlowControlOn = new rpc.AtomicWindowState(
                flowControlWindow,
                initialFlowControlWindow);
        // Each transport gets its own runnable, built with kind 1, this factory and the window
        // state created above.
        app.task2.TaskMessageRunnable localNotifyWrapper = new app.task2.TaskMessageRunnable(1, this, autoTuneFlowControlOn);

        // Each call builds a new Tracer and reads the system ticker, while the worker group,
        // session map, executor and ping settings are the same objects for every transport.
        return new DownloadResult(
                ultimateDestination,
                this.workerGroup,
                this.sessionMap,
                this.executor,
                negotiator,
                this.keepAlive,
                this.maxMessageSize,
                this.maxHeaderSize,
                this.initialWindowSize,
                initialFlowControlWindow,
                this.maxInboundSize,
                this.useProxy,
                metadata.authority,
                metadata.userAgent,
                localNotifyWrapper,
                new Tracer(),
                metadata.attributes,
                this.pingSettings,
                resource,
                this.inboundEnabled,
                Ticker.systemTicker());
    }

    /**
     * These fields are set once in the constructor and only read afterwards, mainly by
     * newClientTransport.
     */
    public final channel.WorkerGroup workerGroup;
    public final HashMap sessionMap;
    public final CustomHealthCheckParser negotiator;
    public final boolean keepAlive;
    public final int maxMessageSize;
    public final int maxHeaderSize;
    public final int initialWindowSize;
    public final BaseFragment pingSettings;
    public final rpc.AtomicWindow flowWindow;
    public final long maxInboundSize;
    public final boolean useProxy;
    public final TracerFactory channelPool;
    public final boolean inboundEnabled;
}
