package device.rom;

/**
 * Kind 0 is an OPPO ROM with the OPPO market, kind 1 a Coolpad ROM with the Coolpad store.
 */
public final class OppoRom extends RomInfo {
    public final int kind;

    public OppoRom(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getStoreName() {
        return kind == 0 ? "com.oppo.market" : "com.yulong.android.coolmart";
    }
}
