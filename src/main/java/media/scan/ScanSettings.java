/*
 * Holds one shared default MediaFilter in a static field.
 */
package media.scan;

public abstract class ScanSettings {

    public static final MediaFilter defaultFilter = new MediaFilter();
}
