package loader;

/** Told the result of a load that succeeded. */
public interface SuccessCallback {
    void onSuccess(LoadResult result);
}
