package image.fetch;

import key.Key2;
import processing.AudioProcessor;

/**
 * Write lifecycle of a cache entry: prepare for a key, finish, reset.
 */
public interface ExtensionFilterOrBuilder {
    void prepare(Key2 cacheKey, AudioProcessor writer);

    void finish();

    void reset();
}
