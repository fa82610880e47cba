package encoder;

import java.io.File;

import key.Key2;

/**
 * Disk cache side of a resource: the cache file for a key, and clearing a held resource.
 */
public interface ResourceEncoder {
    File getCacheFile(Key2 cacheKey);

    void clearResource(Object resource);
}
