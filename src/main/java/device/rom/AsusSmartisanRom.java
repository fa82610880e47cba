package device.rom;

/**
 * Kind 0 is an ASUS ROM, which keeps Google Play, kind 1 a Smartisan ROM with the Smartisan store.
 */
public final class AsusSmartisanRom extends RomInfo {
    public final int kind;

    public AsusSmartisanRom(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getStoreName() {
        return kind == 0 ? super.getStoreName() : "com.smartisanos.appstore";
    }
}
