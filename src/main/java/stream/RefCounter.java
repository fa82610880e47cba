package stream;

/**
 * Counts active users; ActionRunnable kind 3 counts one down and calls idleCallback at zero.
 */
public final class RefCounter {
    public int activeCount;
    public IdleCallback idleCallback;

    public interface IdleCallback {
        void onIdle();
    }
}
