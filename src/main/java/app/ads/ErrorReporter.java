/*
 * Guava Function that casts its input to Throwable, reports it through the reporter with code
 * 15307, and then returns sa2.q() as the result.
 */
package app.ads;

import dramerex.i53;
import dramerex.if1;
import dramerex.sa2;
import dramerex.vh0;

import com.google.common.base.Function;

public final class ErrorReporter implements Function {
    public final i53 reporter;

    public ErrorReporter(i53 reporter) {
        this.reporter = reporter;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
        ((if1) this.reporter.a).a(15307, -1L, (Throwable) obj, null);
        return sa2.q();
    }
}
