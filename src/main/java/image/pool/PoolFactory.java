package image.pool;

import androidx.core.util.Pools;

/**
 * Makes the object pools of RecognizerManager's executor constructor, which nothing calls.
 */
public final class PoolFactory {
    private PoolFactory() {
    }

    public static Pools.Pool<Object> create(int size, Object factory) {
        return new Pools.SynchronizedPool<>(size);
    }
}
