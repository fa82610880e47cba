/*
 * Lookup table sized to the u02 constants, in which entry 1 maps to case 1 and every other entry
 * stays 0.
 */
package app.ads;

import dramerex.u02;

public abstract class AdFormatSwitchMap2 {
    public static final int[] $SwitchMap$dramerex$u02;

    static {
        int[] iArr = new int[u02.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$dramerex$u02 = iArr;
    }
}
