package cache;

/**
 * Size-bounded pool of values by key; a subclass is told of each entry it drops.
 */
public class ObjectPool<K, V> {
    public final long maxSize;

    public ObjectPool(long maxSize) {
        this.maxSize = maxSize;
    }

    /** Called for each entry removed to stay within maxSize. */
    public void onResourceRemoved(K key, V value) {
    }
}
