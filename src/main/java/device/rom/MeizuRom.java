package device.rom;

/**
 * A Meizu (Flyme) ROM: its store is the Meizu app store.
 */
public final class MeizuRom extends RomInfo {

    @Override
    public final String getStoreName() {
        return "com.meizu.mstore";
    }
}
