package app.ads;

import dramerex.nd1;

import java.util.Map;

/**
 * Subclass of nd1 that passes its Map straight through and declares nothing else.
 */
public final class ParamMapHolder extends nd1 {
    public ParamMapHolder(Map map) {
        super(map);
    }
}
