package pool;

/**
 * Reuses bitmaps.
 */
public interface BitmapPool {
}
