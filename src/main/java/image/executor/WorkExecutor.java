package image.executor;

/**
 * Executor handed to RecognizerManager's executor constructor, which nothing calls.
 */
public class WorkExecutor {
}
