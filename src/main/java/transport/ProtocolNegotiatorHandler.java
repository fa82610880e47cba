/*
 * Inbound handler that holds a negotiator and rejects a null one with NullPointerException at
 * construction.
 */
package transport;

import com.google.common.base.Preconditions;

public final class ProtocolNegotiatorHandler extends common.InboundHandler {
    public final negotiation.Negotiator handler;

    public ProtocolNegotiatorHandler(negotiation.Negotiator negotiator) {
        Preconditions.checkNotNull(negotiator, "negotiator");
        this.handler = negotiator;
    }
}
