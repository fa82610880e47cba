package image.engine;

/**
 * Job listener handed to RecognizerManager's executor constructor, which nothing calls.
 */
public interface JobListener {
}
