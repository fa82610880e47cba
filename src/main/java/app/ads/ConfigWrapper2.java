/*
 * pp0 subclass built either from an explicit rp0 or from an int selector. Selector 1 uses u20.O(),
 * selector 2 uses t12.O(), and any other value uses gr.O().
 */
package app.ads;

import dramerex.gr;
import dramerex.pp0;
import dramerex.rp0;
import dramerex.t12;
import dramerex.u20;

public final class ConfigWrapper2 extends pp0 {
    public ConfigWrapper2(int i) {
        super(i != 1 ? i != 2 ? gr.O() : t12.O() : u20.O());
    }

    public ConfigWrapper2(rp0 protoSource) {
        super(protoSource);
    }
}
