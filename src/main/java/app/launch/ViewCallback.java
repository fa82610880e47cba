package app.launch;

/**
 * Receives an activity result. The result registry calls onResult; implementers name the method
 * either way, and each name hands on to the other, so an implementer overrides exactly one.
 */
public interface ViewCallback {
    default void onResult(Object result) {
        onActivityResult(result);
    }

    default void onActivityResult(Object result) {
        onResult(result);
    }
}
