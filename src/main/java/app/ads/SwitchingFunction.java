/*
 * Adapts three synchronous conversions to Guava's Function by type. Type 0 gives bytes to qs2.b,
 * type 1 returns its input, and any other type escapes a string with the delegate Escaper.
 */
package app.ads;

import dramerex.qs2;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;

import data.DataOwner;
import data.DataValue;

/** Dispatches a function call to the delegate selected by type. */
public final class SwitchingFunction implements Function {

    public final int type;

    public final Object delegate;

    public SwitchingFunction(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public Object apply(Object input) {
        int type = this.type;
        Object delegate = this.delegate;
        switch (type) {
            case 0:
                return ((qs2) delegate).b((byte[]) input);
            case 1:
                DataOwner owner = (DataOwner) delegate;
                DataValue value = (DataValue) input;
                // Throws NullPointerException when the owner is null. Otherwise the DataValue is
                // returned unchanged.
                owner.getClass();
                return value;
            default:
                // Guava escapers throw NullPointerException for a null input string.
                return ((Escaper) delegate).escape((String) input);
        }
    }
}
