package app.ads;

import dramerex.nd1;

import java.util.Map;

/**
 * Subclass of nd1 that only forwards its Map to the superclass constructor.
 */
public final class ParamMap extends nd1 {
    public ParamMap(Map map) {
        super(map);
    }
}
