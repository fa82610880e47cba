/*
 * RomInfo variant whose getStoreName returns null, giving no store package.
 */
package device.rom;

public final class NoStoreRom extends RomInfo {

    @Override
    public final String getStoreName() {
        return null;
    }
}
