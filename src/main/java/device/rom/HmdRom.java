package device.rom;

/**
 * A Nokia (HMD) ROM: it keeps the Google Play store of the base class.
 */
public final class HmdRom extends RomInfo {
}
