/*
 * Maps one input through one of three paths chosen by kind. Kind 0 reports a Throwable and yields
 * an empty byte array. Kind 1 delegates to an l93 source, and any other kind delegates to
 * ImmutableNetwork.b.
 */
package app.ads;

import dramerex.i53;
import dramerex.if1;
import dramerex.l93;
import dramerex.vh0;
import dramerex.vi0;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;

public final class ErrorMapper implements Function {
    public final int kind;
    public final Object source;

    public ErrorMapper(final Object source, final int kind) {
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
            ((if1)reporter.a).a(15309, -1L, error, null);
            return new byte[0];
        }
        // Any kind other than 0 or 1 requires the source to be a Guava Network.
        if (kind != 1) {
            return ImmutableNetwork.b((Network)source, o);
        }
        return ((l93)source).a((vi0)o);
    }
}
