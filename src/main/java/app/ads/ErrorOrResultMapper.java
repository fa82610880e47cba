/*
 * A Guava Function with two modes. Mode 0 passes an i93 to l93.a. Any other mode treats the input
 * as a Throwable and passes it to v92.b.
 */
package app.ads;

import dramerex.i93;
import dramerex.l93;
import dramerex.v92;

import com.google.common.base.Function;

public final class ErrorOrResultMapper implements Function {

    public final int mode;

    public ErrorOrResultMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj) {
        // Mode is never checked against a range, so every non-zero value takes the Throwable
        // branch.
        switch (this.mode) {
            case 0:
                return l93.a((i93) obj);
            default:
                return v92.b((Throwable) obj);
        }
    }
}
