/*
 * Loader contract for fetching by index, URL, string or request spec, with methods to attach
 * callbacks, register listeners and submit an ad request. Most methods take a Continuation2 and
 * return Object. The two static helpers choose defaults by bit mask and then delegate to the
 * matching instance method.
 */
package app.ads;

import dramerex.gq_2;
import dramerex.j4_2;
import dramerex.k81;
import dramerex.nv1;
import dramerex.sj0;
import dramerex.vw0;

import config.ConfigConstants;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import continuation.Continuation2;

public interface RequestLoader2 {
    // Fills in the defaults for the arguments whose bits are set in mask.
    static Object loadWithOptionsDefault(RequestLoader2 loader, vw0 requestSpec, ConfigConstants configConstants, Map map, boolean z, Continuation2 continuation2, int mask) {
        // Bit 2 replaces configConstants with null, bit 4 replaces map with null, and bit 8 forces
        // z to false; bit 1 is not read. For example, mask 6 passes a null config and a null map
        // but keeps z.
        return loader.loadWithOptions(requestSpec, (mask & 2) != 0 ? null : configConstants, (mask & 4) != 0 ? null : map, (mask & 8) != 0 ? false : z, continuation2);
    }

    // Fills in the defaults for the arguments whose bits are set in mask.
    static Object loadFromUrlDefault(RequestLoader2 loader, URL url, Map map, Continuation2 continuation2, int mask) {
        // configConstants is always null and z is always false, whatever the mask. Only bit 4 is
        // read, and it drops the map; masks 4 and 12 both pass null.
        return loader.loadFromUrl(url, null, (mask & 4) != 0 ? null : map, false, continuation2);
    }

    Object fetchByIndex(int i, long j, j4_2 fetchCallback);

    void attachCallback(gq_2 resultCallback);

    Object loadUrlSimple(URL url, Continuation2 continuation2);

    Object loadFromUrl(URL url, ConfigConstants configConstants, Map map, boolean z, Continuation2 continuation2);

    Object openConnection(URL url, sj0 connectionOptions, Continuation2 continuation2) throws MalformedURLException;

    Object loadString(String str, Map map, Continuation2 continuation2);

    Object loadWithOptions(vw0 requestSpec, ConfigConstants configConstants, Map map, boolean z, Continuation2 continuation2);

    Object prepareSession(vw0 requestSpec, ConfigConstants configConstants, nv1 sessionConfig);

    void registerListener(RequestListener requestListener);

    Object submitRequest(k81 adRequest);
}
