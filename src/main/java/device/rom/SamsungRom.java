/*
 * RomInfo variant whose getStoreName returns the com.sec.android.app.samsungapps package name.
 */
package device.rom;

public final class SamsungRom extends RomInfo {

    @Override
    public final String getStoreName() {
        return "com.sec.android.app.samsungapps";
    }
}
