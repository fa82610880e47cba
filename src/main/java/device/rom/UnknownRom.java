package device.rom;

/**
 * Kind 0 is an Alcatel or BlackBerry ROM, kind 1 any ROM matched by nothing. Neither names a
 * store, so the caller falls back to a plain market intent.
 */
public final class UnknownRom extends RomInfo {
    public final int kind;

    public UnknownRom(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getStoreName() {
        return null;
    }
}
