/*
 * Fills one static array at class initialization. It maps NativeAdType ordinals to case numbers, 1
 * for CUSTOM_NATIVE and 2 for NATIVE.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

/** Switch indices for {@link NativeAd.NativeAdType} values. */
public abstract class NativeAdTypeMap {
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$NativeAdType;

    static {
        // Sized by the enum's current value count. Slots not assigned below stay 0, which matches
        // no case.
        final int[] indices = new int[NativeAd.NativeAdType.values().length];
        // Each store is guarded against NoSuchFieldError. A library lacking that constant leaves
        // the slot at 0 instead of failing class loading.
        try {
            indices[NativeAd.NativeAdType.CUSTOM_NATIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[NativeAd.NativeAdType.NATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$NativeAdType = indices;
    }
}
