/*
 * Guava Function that casts each input to sa2 and passes it to the a method of its target. The
 * target is treated as fz2 when kind is 0 and as la2 for any other kind.
 */
package app.ads;

import dramerex.fz2;
import dramerex.la2;
import dramerex.sa2;

import com.google.common.base.Function;

public final class FunctionAdapter implements Function {
    public final int kind;
    public final Object target;
    public FunctionAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return ((fz2) this.target).a((sa2) input);
            default:
                return ((la2) this.target).a((sa2) input);
        }
    }
}
