package callback;

/** Answers whether a pending task is done and its item count. */
public interface ResultCallback {
    boolean isComplete(Object target);

    int getCount(Object target);
}
