package app.core2;

/**
 * Listener kept in RecognizerManager.listeners.
 */
public interface StreamingTextListener<T> {
}
