/*
 * Lookup table sized to the dm1 constants, in which entry 0 maps to case 1, entry 1 maps to case
 * 2, and any later entries stay 0.
 */
package app.ads;

import dramerex.dm1;

public abstract class AdTypeSwitchMap {
    public static final int[] $SwitchMap$dramerex$dm1;

    static {
        int[] iArr = new int[dm1.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            dm1 nativeType = dm1.NATIVE;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$dramerex$dm1 = iArr;
    }
}
