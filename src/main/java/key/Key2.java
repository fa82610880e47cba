package key;

/**
 * Key of a disk cache entry.
 */
public interface Key2 {
}
