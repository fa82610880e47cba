package device.rom;

/**
 * A nubia ROM: its store is the nubia app store.
 */
public final class NubiaRom extends RomInfo {

    @Override
    public final String getStoreName() {
        return "cn.nubia.neostore";
    }
}
