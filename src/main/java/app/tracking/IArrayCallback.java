/*
 * Binder interface whose callback receives a string array and may throw RemoteException.
 */
package app.tracking;

import android.os.IInterface;
import android.os.RemoteException;

public interface IArrayCallback extends IInterface {
    void onArrayResult(String[] values) throws RemoteException;
}
