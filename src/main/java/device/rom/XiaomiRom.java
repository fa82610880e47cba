package device.rom;

import android.os.Build;

/**
 * A Xiaomi (MIUI) ROM: its store is the Xiaomi market.
 */
public final class XiaomiRom extends RomInfo {

    /** True when a MIUI property is set or the manufacturer is Xiaomi. */
    public static boolean isXiaomiDevice() {
        return hasSystemProperty("ro.miui.ui.version.name")
                || hasSystemProperty("ro.miui.ui.version.code")
                || Build.MANUFACTURER.toLowerCase().contains("xiaomi");
    }

    @Override
    public final String getStoreName() {
        return "com.xiaomi.market";
    }
}
