package image.engine;

/**
 * Release listener handed to RecognizerManager's executor constructor, which nothing calls.
 */
public interface ResourceReleaseListener {
}
