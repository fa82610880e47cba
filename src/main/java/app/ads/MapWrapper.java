package app.ads;

import dramerex.nd1;

import java.util.Map;

/**
 * nd1 subclass whose only constructor passes the given map to the superclass.
 */
public final class MapWrapper extends nd1 {
    public MapWrapper(Map map) {
        super(map);
    }
}
