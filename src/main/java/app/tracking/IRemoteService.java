/*
 * Binder interface taking a callback along with either a string key or an int state.
 */
package app.tracking;

import android.os.IInterface;

public interface IRemoteService extends IInterface {
    int resolveKey(IArrayCallback callback, String key);

    void notifyState(IArrayCallback callback, int state);
}
