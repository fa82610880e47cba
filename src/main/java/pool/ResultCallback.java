package pool;

/**
 * Receives the result of a background load, e.g. the list handed back by BaseActivity.loadWithProgress.
 */
public interface ResultCallback {
    void accept(Object result);
}
