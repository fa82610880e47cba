/*
 * Builds two lookup tables, filled once in the static initializer, that turn the ordinal of a
 * device-ID permission constant or a TCF status constant into a case number from 1 to 3 for use in
 * switch statements.
 */
package alririx;

import com.vungle.ads.internal.model.ConfigPayload;
import com.vungle.ads.internal.privacy.PrivacyManager;

public abstract class EnumSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array is sized by the enum's constant count, so any constant not assigned below maps
        // to 0, which matches no case.
        int[] deviceIdMapping = new int[PrivacyManager.DeviceIdAllowed.values().length];
        deviceIdMapping[PrivacyManager.DeviceIdAllowed.DISABLE_ID.ordinal()] = 1;
        deviceIdMapping[PrivacyManager.DeviceIdAllowed.FALLBACK.ordinal()] = 2;
        deviceIdMapping[PrivacyManager.DeviceIdAllowed.ALLOW_ID.ordinal()] = 3;
        $EnumSwitchMapping$0 = deviceIdMapping;
        int[] tcfStatusMapping = new int[ConfigPayload.IABSettings.TcfStatus.values().length];
        tcfStatusMapping[ConfigPayload.IABSettings.TcfStatus.DISABLE_ID.ordinal()] = 1;
        tcfStatusMapping[ConfigPayload.IABSettings.TcfStatus.ALLOW_ID.ordinal()] = 2;
        tcfStatusMapping[ConfigPayload.IABSettings.TcfStatus.LEGACY.ordinal()] = 3;
        $EnumSwitchMapping$1 = tcfStatusMapping;
    }
}
