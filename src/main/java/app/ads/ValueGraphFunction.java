/*
 * Guava Function whose kind selects the behavior. Kind 0 reports the Throwable input through the
 * i53 target with code 20309 and returns an empty byte array. Any other kind passes the target
 * ValueGraph and the EndpointPair input to AbstractValueGraph.a.
 */
package app.ads;

import dramerex.i53;
import dramerex.if1;
import dramerex.vh0;

import com.google.common.base.Function;
import com.google.common.graph.AbstractValueGraph;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

public final class ValueGraphFunction implements Function {
    public final int kind;
    public final Object target;

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The -1 long and the null argument are passed unchanged, and the empty array
                // gives the caller a byte result in place of the error.
                i53 errorReporter = (i53) this.target;
                vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
                ((if1) errorReporter.a).a(20309, -1L, (Throwable) obj, null);
                return new byte[0];
            default:
                return AbstractValueGraph.a((ValueGraph) this.target, (EndpointPair) obj);
        }
    }

    public ValueGraphFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
