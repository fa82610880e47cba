package device.rom;

/**
 * Kind 0 is a Huawei (EMUI) ROM with the Huawei AppGallery, kind 1 a ZTE ROM with the ZTE store.
 */
public final class HuaweiRom extends RomInfo {
    public final int kind;

    public HuaweiRom(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getStoreName() {
        return kind == 0 ? "com.huawei.appmarket" : "zte.com.market";
    }
}
