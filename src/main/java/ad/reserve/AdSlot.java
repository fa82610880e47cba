/*
 * Base for ad slots, each carrying the AdBody it displays.
 */
package ad.reserve;

import com.melmetix.ad.reserve.AdBody;

public abstract class AdSlot {
    public AdBody adBody;
}
