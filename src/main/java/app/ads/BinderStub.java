/*
 * Base for Android Binder service stubs. Each stub registers itself under a descriptor and serves
 * as its own IBinder. Every incoming transaction is routed to the subclass's handleTransaction
 * once system codes and interface checks are dealt with.
 */
package app.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        // attachInterface makes queryLocalInterface return this object when a caller in the same
        // process asks for this descriptor.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes above the last user transaction go to the base Binder first
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // For user codes the caller's interface token must match this descriptor;
            // enforceInterface throws SecurityException when it does not.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        // This is reached for user codes, and for system codes that the base Binder did not
        // handle.
        return this.handleTransaction(code, data, reply);
    }

    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply);
}
