/*
 * Builds three lookup tables for switch statements, each indexed by the ordinal of an enum from
 * the native-ad SDK. One covers swipe directions, one AdChoices placements and one media aspect
 * ratios. Each table is sized to its enum's value count and gives the known constants case numbers
 * starting at 1. Any constant not listed keeps 0, which a switch sends to its default branch.
 * Every assignment catches NoSuchFieldError on its own, so a library missing one constant still
 * fills the rest. All three tables are filled once, in a single static initializer.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

public abstract class NativeAdEnumMaps {
    /**
     * Swipe directions: RIGHT maps to 1, LEFT to 2, UP to 3 and DOWN to 4.
     */
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$SwipeGestureDirection;
    /**
     * AdChoices placements: TOP_LEFT maps to 1, TOP_RIGHT to 2, BOTTOM_RIGHT to 3 and BOTTOM_LEFT
     * to 4. BOTTOM_RIGHT comes before BOTTOM_LEFT in this numbering.
     */
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdChoicesPlacement;
    /**
     * Aspect ratios: UNKNOWN maps to 1, ANY to 2, LANDSCAPE to 3, PORTRAIT to 4 and SQUARE to 5.
     */
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$NativeMediaAspectRatio;

    static {
        // Sized from values() and not from the number of cases, so a direction added to the enum
        // later still has a zero slot.
        int[] directions = new int[NativeAd.SwipeGestureDirection.values().length];
        // A missing RIGHT constant is caught here and leaves only that slot at 0. LEFT through
        // DOWN are still set.
        try {
            directions[NativeAd.SwipeGestureDirection.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            directions[NativeAd.SwipeGestureDirection.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            directions[NativeAd.SwipeGestureDirection.UP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            directions[NativeAd.SwipeGestureDirection.DOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Published only after all four direction slots are tried.
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$SwipeGestureDirection = directions;
        // Same pattern for placements, filled in an order that puts both top corners before both
        // bottom corners.
        int[] placements = new int[AdChoicesPlacement.values().length];
        try {
            placements[AdChoicesPlacement.TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            placements[AdChoicesPlacement.TOP_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            placements[AdChoicesPlacement.BOTTOM_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            placements[AdChoicesPlacement.BOTTOM_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdChoicesPlacement = placements;
        // Five cases here against four in each of the other two tables.
        int[] aspectRatios = new int[NativeAd.NativeMediaAspectRatio.values().length];
        try {
            aspectRatios[NativeAd.NativeMediaAspectRatio.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            aspectRatios[NativeAd.NativeMediaAspectRatio.ANY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            aspectRatios[NativeAd.NativeMediaAspectRatio.LANDSCAPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            aspectRatios[NativeAd.NativeMediaAspectRatio.PORTRAIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            aspectRatios[NativeAd.NativeMediaAspectRatio.SQUARE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Every table is assigned exactly once, before any reader can reach the class.
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$NativeMediaAspectRatio = aspectRatios;
    }
}
