/*
 * Final pp0 subclass that only forwards an rp0 instance to the superclass constructor.
 */
package app.ads;

import dramerex.pp0;
import dramerex.rp0;

public final class FutureWrapperOne extends pp0 {

    public FutureWrapperOne(rp0 defaultInstance) {
        super(defaultInstance);
    }

}
