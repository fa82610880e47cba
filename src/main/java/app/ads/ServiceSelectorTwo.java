/*
 * Passes q20.O() for kind 1, y5_2.O() for kind 2, and ja3.O() otherwise to the pp0 constructor.
 */
package app.ads;

import dramerex.ja3;
import dramerex.pp0;
import dramerex.q20;

public final class ServiceSelectorTwo extends pp0 {

    public ServiceSelectorTwo(int kind) {
        super(kind == 1 ? q20.O() : kind == 2 ? dramerex.y5_2.O() : ja3.O());
    }

}
