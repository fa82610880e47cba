/*
 * Bootstrap that adds an address resolver, a remote address and a BootstrapConfig that points back
 * at it, and prepares new channels in initChannel. Preparation runs in three steps: the configured
 * handler is linked into the channel's pipeline just before the tail, a snapshot of the options is
 * applied through the channel's config, and the attribute map is checked. The handler-added
 * callback runs at once only when the pipeline is registered and the caller is on the context's
 * executor. Otherwise it is queued until registration or handed to that executor.
 */
package bootstrap;

import java.net.SocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import executor.LoopExecutor;

import app.util2.AppUtils;
import app.util2.TransportLogger;

import net.talletra.pipeline.AbstractChannel;
import net.talletra.pipeline.ChannelOption;
import net.talletra.pipeline.Handler2;
import net.talletra.pipeline.HandlerContext;
import net.talletra.pipeline.HandlerPipeline;
import net.talletra.pipeline.RemoteAddressBuilder;

import resolver.AddressResolver;
import resolver.DefaultResolver;

import task.HandlerTask;

public final class Bootstrap2 extends AbstractBootstrap {
    public static final TransportLogger logger = AppUtils.getLogger(Bootstrap2.class.getName());
    public static final DefaultResolver DEFAULT_RESOLVER = DefaultResolver.INSTANCE;
      public volatile AddressResolver resolver;

    public final BootstrapConfig config;
    public volatile SocketAddress remoteAddress;

    public Bootstrap2() {}

    @Override
    public final Object clone() {
        // Uses the copy constructor instead of Object.clone, so the clone gets its own final
        // config pointing at the clone.
        return new Bootstrap2(this);
    }

    public final void initChannel(final Handler2 channel) {
        HandlerPipeline pipeline = ((AbstractChannel) channel).pipeline;
        // Read through the config's bootstrap, which is this instance because the config is built
        // with this.
        RemoteAddressBuilder handler = ((AbstractBootstrap) config.bootstrap).handler;
        addHandler:
        if (handler != null) {
            HandlerContext context;
            synchronized (pipeline) {
                HandlerPipeline.checkMultiplicity(handler);
                context = pipeline.newContext(null, pipeline.generateName(handler), handler);
                // link the new context in just before the tail
                HandlerContext prev = context.prev = pipeline.tail.prev;
                context.next = pipeline.tail;
                prev.next = context;
                pipeline.tail.prev = context;
                // Before registration the context's state goes from 0 to 1 and the callback is
                // queued. The labelled break then skips the immediate callHandlerAdded below.
                if (!pipeline.registered) {
                    // mark as add-pending and run the callback once the channel is registered
                    HandlerContext.STATE_UPDATER.compareAndSet(context, 0, 1);
                    pipeline.callHandlerCallbackLater(context, true);
                    break addHandler;
                }
                LoopExecutor executor = (LoopExecutor) context.executor();
                // Off the event loop, the callback is handed to the executor as a HandlerTask,
                // again skipping the direct call.
                if (!executor.inEventLoop()) {
                    HandlerContext.STATE_UPDATER.compareAndSet(context, 0, 1);
                    executor.execute(new HandlerTask(2, pipeline, context));
                    break addHandler;
                }
            }
            // Reached only when the pipeline is registered and the caller is on the loop. It runs
            // after the pipeline lock is released.
            pipeline.callHandlerAdded(context);
        }

        final LinkedHashMap options = this.options;
        Map.Entry[] options2;
        synchronized (options) {
            // Copies under the lock so the loop below walks a private array, and concurrent
            // setOption calls cannot change it mid-iteration.
            options2 = (Map.Entry[]) new LinkedHashMap(options).entrySet().toArray(EMPTY_OPTIONS);
        }

        for (Map.Entry entry : options2) {
            ChannelOption key = (ChannelOption) entry.getKey();
            Object value = entry.getValue();

            // Each option is tried separately. An unknown option (setOption returns false) or a
            // thrown error is only logged, and the remaining options are still applied.
            try {
                if (!channel.config().setOption(key, value)) {
                    Bootstrap2.logger.warn("Unknown channel option '{}' for channel '{}'", key, channel);
                }
            } catch (Throwable t) {
                Bootstrap2.logger.warn("Failed to set channel option '{}' with value '{}' for channel '{}'",
                        key, value, channel, t);
            }
        }

        Map.Entry[] attrs = (Map.Entry[]) this.attrs.entrySet().toArray(EMPTY_ATTRS);
        if (attrs.length > 0) {
            // attribute keys are not usable here: any stored key fails
            Object key = attrs[0].getKey();
            if (key != null) {
                throw new ClassCastException();
            }
            throw new NullPointerException("key");
        }
    }

    /**
     * The instance initializer has already set the default resolver and a new config by the time
     * this body runs. The source's resolver then replaces the default.
     */
    public Bootstrap2(Bootstrap2 bootstrap) {
        super(bootstrap);
        resolver = bootstrap.resolver;
        remoteAddress = bootstrap.remoteAddress;
    }

    {
        // Runs before every constructor body, so even copies start with DEFAULT_RESOLVER and a
        // config of their own.
        resolver = DEFAULT_RESOLVER;
        config = new BootstrapConfig(this);
    }
}
