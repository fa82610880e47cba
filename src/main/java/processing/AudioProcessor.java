package processing;

/**
 * Writer of a disk cache entry's data.
 */
public interface AudioProcessor {
}
