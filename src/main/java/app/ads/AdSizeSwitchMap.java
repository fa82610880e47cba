/*
 * Maps constants of k11 to switch case labels: the constant at position 2 gets label 1 and the one
 * at position 1 gets label 2. Every other position stays 0, which matches no case.
 */
package app.ads;

import dramerex.k11;

public abstract class AdSizeSwitchMap {

    public static final int[] $SwitchMap$dramerex$k11;

    static {
        int[] iArr = new int[k11.values().length];
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$dramerex$k11 = iArr;
    }
}
