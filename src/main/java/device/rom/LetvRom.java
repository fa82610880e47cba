package device.rom;

/**
 * Kind 0 is a LeTV ROM with the LeTV store, kind 1 a 360 ROM with the 360 app store.
 */
public final class LetvRom extends RomInfo {
    public final int kind;

    public LetvRom(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getStoreName() {
        return kind == 0 ? "com.letv.app.appstore" : "com.qihoo.appstore";
    }
}
