/*
 * Passes rq.O(), ta2.O() or ya_2.O() for kinds 1 to 3, and k20.O() for any other kind, to the pp0
 * constructor.
 */
package app.ads;

import dramerex.k20;
import dramerex.pp0;
import dramerex.rq;
import dramerex.ta2;

public final class ServiceSelector extends pp0 {

    public ServiceSelector(int kind) {
        super(kind == 1 ? rq.O() : kind == 2 ? ta2.O() : kind == 3 ? dramerex.ya_2.O() : k20.O());
    }

}
