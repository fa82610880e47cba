package device.rom;

/**
 * A Lenovo ROM: its store is the Lenovo app store.
 */
public final class LenovoRom extends RomInfo {

    @Override
    public final String getStoreName() {
        return "com.lenovo.leos.appstore";
    }
}
