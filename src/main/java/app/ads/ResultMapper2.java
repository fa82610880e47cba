/*
 * Maps one input through one of three paths chosen by kind. Kind 0 reports a Throwable and yields
 * an empty byte array. Kind 1 passes a SocketException to an na2 source, and any other kind goes
 * to ImmutableNetwork.c.
 */
package app.ads;

import dramerex.i53;
import dramerex.if1;
import dramerex.na2;
import dramerex.vh0;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;

import java.net.SocketException;

public final class ResultMapper2 implements Function {
    public final int kind;
    public final Object source;

    public ResultMapper2(final Object source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(final Object o) {
        final int kind = this.kind;
        final Object source = this.source;
        if (kind == 0) {
            final i53 reporter = (i53)source;
            final Throwable error = (Throwable)o;
            final vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
            ((if1)reporter.a).a(15308, -1L, error, null);
            return new byte[0];
        }
        // Any kind other than 0 or 1 needs the source to be a Guava Network; kind 1 needs an na2
        // source and a SocketException input.
        if (kind != 1) {
            return ImmutableNetwork.c((Network)source, o);
        }
        return ((na2)source).a((SocketException)o);
    }
}
