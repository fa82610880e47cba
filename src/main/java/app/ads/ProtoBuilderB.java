package app.ads;

import dramerex.pp0;
import dramerex.rp0;

/**
 * Subclass of pp0 whose only member passes the rp0 prototype to the superclass.
 */
public final class ProtoBuilderB extends pp0 {
    public ProtoBuilderB(rp0 prototype) {
        super(prototype);
    }
}
