package device.rom;

/**
 * An LG ROM: it keeps the Google Play store of the base class.
 */
public final class GenericRom extends RomInfo {
}
