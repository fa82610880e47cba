/*
 * Maps a WatchdogEvent wire number to its enum constant by delegating to WatchdogEvent.forNumber.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3;

import com.google.protobuf.Internal;

public final class WatchdogEventLiteMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int n) {
        return Watchdog.WatchdogAction.WatchdogEvent.forNumber(n);
    }
}
