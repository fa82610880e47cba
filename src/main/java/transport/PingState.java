/*
 * Mutable ping bookkeeping fields kept alongside a frame writer and a required pingLimiter.
 */
package transport;

import com.google.common.base.Preconditions;

public final class PingState {

    public boolean pingAcked;
    public int pingCount;
    public final BaseViewHolder frameWriter;
    public final AddressOrBuilder pingLimiter;
    public long lastPingTime;
    public long pingIntervalNanos;

    public int pingFailures =0;
    public int bytesSinceLastPing;

    public PingState(AuthCallback frameWriter, AddressOrBuilder pingLimiter) {
        this.frameWriter = frameWriter;
        // A null pingLimiter fails here with NullPointerException; frameWriter may be null.
        this.pingLimiter = Preconditions.checkNotNull(pingLimiter, "pingLimiter");
    }
}
