/*
 * Supplies channels through newChannel. AbstractBootstrap stores one as channelFactory and passes
 * it on to copies.
 */
package bootstrap;

import net.talletra.pipeline.Handler2;

public
interface ChannelFactory {
    Handler2 newChannel();
}
