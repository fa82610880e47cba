/*
 * Object pool whose removal callback puts each removed PooledKey back on PooledKey.POOL, so obtain
 * can hand it out again.
 */
package image.fetch;

import java.util.ArrayDeque;

import cache.ObjectPool;

// 对象池扩展：驱逐时回收。
public final class RecycleOnEvict extends ObjectPool<PooledKey, Object> {

    // 构造回收池。
    public RecycleOnEvict(long maxSize) {
        super(maxSize);
    }

    // 回调：onResourceRemoved，把被驱逐的 key 放回池中。
    /*
      重写：onResourceRemoved
    */
    @Override
    public final void onResourceRemoved(PooledKey key, Object value) {
        ArrayDeque<PooledKey> pool = PooledKey.POOL;
        // Locks the same deque that obtain locks.
        synchronized (pool) {
            pool.offer(key);
        }
    }
}
