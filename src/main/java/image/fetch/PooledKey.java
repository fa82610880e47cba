/*
 * Reusable lookup key made of an object plus width and height, drawn from a shared deque instead
 * of allocating a new key per lookup. obtain takes a pooled instance under the deque's lock or
 * creates one, and RecycleOnEvict returns keys to the same deque.
 */
package image.fetch;

import java.util.ArrayDeque;

import cache.CharBuffers;

// 池化 Key，用于减少对象分配。
public final class PooledKey {
    // Key 对象池。
    public static final ArrayDeque<PooledKey> POOL;

    // 缓存的实际 Key。
    public Object key;
    // 宽度参数。
    public int width;
    // 高度参数。
    public int height;

    static {
        char[] chars = CharBuffers.CHARS;
        POOL = new ArrayDeque<>(0);
    }

    // Obtain 操作。
    @SuppressWarnings("unchecked")
    public static PooledKey obtain(Object key) {
        PooledKey pooled;
        synchronized (POOL) {
            pooled = POOL.poll();
        }
        if (pooled == null) {
            pooled = new PooledKey();
        }
        pooled.key = key;
        // Width and height are reset to 0 here, so while both are 0, hashCode equals
        // key.hashCode().
        pooled.height = 0;
        pooled.width = 0;
        return pooled;
    }

    // 重写：equals
    /*
      重写：equals
    */
    @Override
    public boolean equals(Object o) {
        if (o instanceof PooledKey) {
            PooledKey other = (PooledKey) o;
            return height == other.height && width == other.width && key.equals(other.key);
        }
        return false;
    }

    // 重写：hashCode
    /*
      重写：hashCode
    */
    @Override
    public int hashCode() {
        return 31 * (31 * width + height) + key.hashCode();
    }
}
