/*
 * Holds the settings a bootstrap shares with its copies: channel factory, handler, group, local
 * address, an insertion-ordered option map and a concurrent attribute map. Options are only
 * written while holding the option map's own lock, and the copy constructor takes that same lock
 * on the source, so a copy never sees a half-applied change. toString casts this to Bootstrap2 to
 * print its config, so it requires that subclass.
 */
package bootstrap;

import net.talletra.pipeline.CallHandler;
import net.talletra.pipeline.ChannelOption;
import net.talletra.pipeline.RemoteAddressBuilder;

import util.ClassNameUtil;

import java.net.SocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public
abstract class AbstractBootstrap implements Cloneable {
    /**
     * Zero-length arrays passed to toArray as the element-type template when options and
     * attributes are snapshotted.
     */
    public static final Map.Entry[] EMPTY_OPTIONS = new Map.Entry[0];
    public static final Map.Entry[] EMPTY_ATTRS  = new Map.Entry[0];


    public volatile ChannelFactory channelFactory;
    public volatile RemoteAddressBuilder                  handler;
    public volatile CallHandler                    group;
    /**
     * Guarded by synchronizing on the map itself. Insertion order is kept, so options are later
     * applied in the order they were first set.
     */
    public final      LinkedHashMap options = new LinkedHashMap();
    public final      ConcurrentHashMap attrs    = new ConcurrentHashMap();
    public volatile SocketAddress                          localAddress;

   public AbstractBootstrap() {}

    /**
     * A null value removes the option instead of storing null, so setOption(o, null) clears o. A
     * null option throws before the lock is taken.
     */
    public final void setOption(ChannelOption option, Object value) {
        if (option == null) {
            throw new NullPointerException("option");
        }

        LinkedHashMap options = this.options;
        synchronized (options) {
            if (value == null) {
                options.remove(option);
            } else {
                options.put(option, value);
            }
        }
    }

    @Override
    public final String toString() {
        return ClassNameUtil.simpleClassName(this)
                + '(' + ((Bootstrap2)this).config + ')';
    }
    /**
     * Create a new {@link AbstractBootstrap} which has the settings copied from an existing one.
     */
    public AbstractBootstrap(AbstractBootstrap bootstrap) {
        group = bootstrap.group;
        channelFactory = bootstrap.channelFactory;
        handler            = bootstrap.handler;
        localAddress       = bootstrap.localAddress;

        synchronized (bootstrap.options) {
            options.putAll(bootstrap.options);
        }
        // No lock is needed here because attrs is a ConcurrentHashMap, which tolerates concurrent
        // updates during putAll.
        attrs.putAll(bootstrap.attrs);
    }
}
