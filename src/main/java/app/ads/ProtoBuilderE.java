package app.ads;

import dramerex.pp0;
import dramerex.rp0;

/**
 * Subclass of pp0 with a single constructor that passes its rp0 prototype upward.
 */
public final class ProtoBuilderE extends pp0 {
    public ProtoBuilderE(rp0 prototype) {
        super(prototype);
    }
}
