package device.rom;

/**
 * Kind 0 is a Gionee ROM with the Gionee market, kind 1 a Sony ROM, which keeps Google Play.
 */
public final class GioneeRom extends RomInfo {
    public final int kind;

    public GioneeRom(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getStoreName() {
        return kind == 0 ? "com.gionee.aora.market" : super.getStoreName();
    }
}
