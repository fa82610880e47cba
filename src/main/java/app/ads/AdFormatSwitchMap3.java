/*
 * Maps each AdFormat constant's ordinal to a fixed case number from 1 to 7, so a switch over
 * AdFormat can look up a stable number even if the enum's declaration order differs.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.common.AdFormat;

public abstract class AdFormatSwitchMap3 {
  public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdFormat;

  static {
    int[] ordinals = new int[AdFormat.values().length];
    // A constant missing from the runtime enum throws NoSuchFieldError; it is skipped and its slot
    // stays 0.
    try {
      ordinals[AdFormat.APP_OPEN_AD.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[AdFormat.BANNER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[AdFormat.ICON.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[AdFormat.INTERSTITIAL.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[AdFormat.NATIVE.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[AdFormat.REWARDED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[AdFormat.REWARDED_INTERSTITIAL.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdFormat = ordinals;
  }
}
