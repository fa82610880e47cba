package device.rom;

/**
 * A OnePlus ROM: its store is the OPPO market.
 */
public final class OppoMarketRom extends RomInfo {

    @Override
    public final String getStoreName() {
        return "com.oppo.market";
    }
}
