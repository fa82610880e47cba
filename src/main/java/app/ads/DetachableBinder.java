/*
 * Binder stub that answers transaction code 1 by reading an optional Bundle, checking that nothing
 * is left unread, and then asking the held connection to detach; every other code is reported as
 * unhandled.
 */
package app.ads;

import dramerex.aq2;
import dramerex.t92;
import dramerex.u92;
import dramerex.vp2;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class DetachableBinder extends BinderStub {
    public DetachableBinder(String s) {
        super(s);
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            int flags = ParcelUtils.FLAGS;
            // A leading int of 0 means no bundle follows; otherwise the Bundle creator reads it,
            // which moves the read position past it for the check below.
            Bundle bundle = (Bundle) (parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel));
            int dataAvail = parcel.dataAvail();
            if (dataAvail > 0) {
                throw new BadParcelableException(androidx.core.view.t_2.c("Parcel data not fully consumed, unread size: ", dataAvail));
            }
            // Casting this to t92 means only t92 instances may take this path; when no connection
            // is held the detach is skipped, but the call still returns true.
            u92 overlay = ((t92) this).a;
            if (overlay.a != null) {
                u92.c.a("detach");
                aq2 connection = overlay.a;
                connection.getClass();
                connection.b(new vp2(connection));
            }
            return true;
        }
        return false;
    }
}
