/*
 * Forwards an rp0 model unchanged to the pp0 constructor.
 */
package app.ads;

import dramerex.pp0;
import dramerex.rp0;

public final class RequestWrapperC extends pp0 {

    public RequestWrapperC(rp0 model) {
        super(model);
    }
}
