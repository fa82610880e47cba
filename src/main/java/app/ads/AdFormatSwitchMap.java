/*
 * Maps each AdFormat constant to a fixed case number from 1 to 7, for use by switch statements.
 * The array is indexed by the enum's ordinal, so any format with no assignment here keeps 0 and
 * falls to a switch's default branch.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.common.AdFormat;

public abstract class AdFormatSwitchMap {
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdFormat;

    static {
        // Sized to the enum's current value count, so each constant has a slot even if it is never
        // assigned.
        int[] formats = new int[AdFormat.values().length];
        // Each assignment has its own NoSuchFieldError guard, so a library lacking one constant
        // still fills the others. For example INTERSTITIAL still maps to 4.
        try {
            formats[AdFormat.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            formats[AdFormat.APP_OPEN_AD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            formats[AdFormat.ICON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            formats[AdFormat.INTERSTITIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            formats[AdFormat.NATIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            formats[AdFormat.REWARDED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            formats[AdFormat.REWARDED_INTERSTITIAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdFormat = formats;
    }
}
