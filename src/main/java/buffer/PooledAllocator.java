package buffer;

import java.util.List;

/** A pooled buffer allocator's arenas and settings (plain declaration of the members used). */
public class PooledAllocator {
    public Arena[] heapArenas;
    public Arena[] directArenas;
    public List heapArenaMetrics;
    public List directArenaMetrics;
    public int smallCacheSize;
    public int normalCacheSize;
    public int chunkSize;

    /** Bytes in use over the arenas; -1 without arenas, Long.MAX_VALUE once the sum overflows. */
    public static long usedMemory(Arena[] arenas) {
        if (arenas == null) {
            return -1;
        }
        long used = 0;
        for (Arena arena : arenas) {
            used += arena.numActiveBytes();
            if (used < 0) {
                return Long.MAX_VALUE;
            }
        }
        return used;
    }
}
