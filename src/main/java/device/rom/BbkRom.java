package device.rom;

/**
 * A vivo ROM: its store is the vivo app store.
 */
public final class BbkRom extends RomInfo {

    @Override
    public final String getStoreName() {
        return "com.bbk.appstore";
    }
}
