/*
 * Guava Function whose behavior is chosen by kind. Kind 0 reports the input Throwable through the
 * i53 target's field and returns an empty byte array. Kind 1 passes a byte array to the qs2
 * target. Any other kind passes a SignalFrame to the zw2 target.
 */
package app.ads;

import dramerex.i53;
import dramerex.if1;
import dramerex.qs2;
import dramerex.vh0;
import dramerex.zw2;

import com.google.common.base.Function;

public final class CallbackFunction implements Function {
    public final int kind;
    public final Object target;

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                i53 errorReporter = (i53) this.target;
                // The code 15309, the -1 long and the null argument are passed unchanged. The
                // empty array gives the caller an ordinary byte result in place of the error.
                vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
                ((if1) errorReporter.a).a(15309, -1L, (Throwable) obj, null);
                return new byte[0];
            case 1:
                return ((qs2) this.target).a((byte[]) obj);
            default:
                return ((zw2) this.target).a((SignalFrame) obj);
        }
    }

    public CallbackFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
