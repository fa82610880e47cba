package app.ads;

import dramerex.pp0;
import dramerex.rp0;

/**
 * Subclass of pp0 that only forwards the rp0 prototype it receives.
 */
public final class ProtoBuilderD extends pp0 {
    public ProtoBuilderD(rp0 prototype) {
        super(prototype);
    }
}
