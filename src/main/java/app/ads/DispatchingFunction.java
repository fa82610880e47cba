/*
 * A Guava Function whose meaning depends on kind. With kind 0 it passes an AdObject to an na2
 * handler's a method. With any other kind it passes a String to an re_2 instance's a method. Both
 * the target and the input must have the classes of their branch.
 */
package app.ads;

import dramerex.na2;

import com.google.common.base.Function;

public final class DispatchingFunction implements Function {

    public final int kind;
    public final Object target;

    public DispatchingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // The result of either branch goes back to the caller unchanged.
        switch (kind) {
            case 0:
                na2 handler = (na2) target;
                AdObject value = (AdObject) obj;
                return handler.a(value);
            default:
                dramerex.re_2 parser = (dramerex.re_2) target;
                String value2 = (String) obj;
                return parser.a(value2);
        }
    }
}
