package app.aisummary;

import com.solvavan.superrecorder.helper.aisummary.DeadlineLocaleData;

/**
 * Matched {@link DeadlineUnit} with its amount, offset and relative anchor.
 */
public final class DeadlineParams {
    public final DeadlineUnit unit;
    public final int amount;
    public final int offset;
    public final DeadlineLocaleData.Rel relative;
    /**
     * The constructor never sets enabled, so it starts false.
     */
    public boolean enabled;

    /**
     * @param defaultsMask Bit 2 defaults amount to 0, bit 4 defaults offset to 0, bit 8 defaults relative to null.
     */
    public DeadlineParams(DeadlineUnit unit, int amount, int offset, DeadlineLocaleData.Rel relative, int defaultsMask) {
        this.unit = unit;
        // A set mask bit overrides the passed value. For example, mask 6 zeroes amount and offset
        // but keeps relative.
        this.amount = (defaultsMask & 2) != 0 ? 0 : amount;
        this.offset = (defaultsMask & 4) != 0 ? 0 : offset;
        this.relative = (defaultsMask & 8) != 0 ? null : relative;
    }
}
