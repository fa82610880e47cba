/*
 * Callback through which a reserve ad slot is handed over once it is loaded.
 */
package ad.reserve;

public interface AdLoadListener {
    void onAdLoaded(AdSlot adSlot);
}
