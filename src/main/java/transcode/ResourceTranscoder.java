package transcode;

import options.DecodeOptions;
import resource.ResourceHandle;

/**
 * Turns a resource of one kind into another.
 */
public interface ResourceTranscoder {
    ResourceHandle transcode(ResourceHandle resource, DecodeOptions options);
}
