/*
 * Guava Function with two modes set by kind, each of which maps the input using the stored source.
 */
package app.ads;

import dramerex.i53;
import dramerex.if1;
import dramerex.vh0;
import dramerex.ww2;

import com.google.common.base.Function;

public final class ResultMapper3 implements Function {
    public final int kind;
    public final Object source;

    public ResultMapper3(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        Object result;
        switch (this.kind) {
            case 0:
                // Kind 0 reports the input, cast to Throwable, with code 15308 and yields an empty
                // byte array as the result.
                vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
                ((if1) ((i53) this.source).a).a(15308, -1L, (Throwable) obj, null);
                result = new byte[0];
                break;
            // Any other kind treats the source as a SignalPayload and the input as Void, whose
            // only value is null, and returns whatever ww2.a gives.
            default:
                result = ww2.a((SignalPayload) this.source, (Void) obj);
                break;
        }
        return result;
    }
}
