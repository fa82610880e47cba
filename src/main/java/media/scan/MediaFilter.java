package media.scan;

/**
 * The default filter of the media scanners (ScanSettings.defaultFilter); nothing reads it.
 */
public final class MediaFilter {
}
