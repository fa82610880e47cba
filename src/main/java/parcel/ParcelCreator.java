/*
 * A Parcelable.Creator whose behaviour is picked by a kind fixed at construction. Only kind 3 is
 * handled: it reads a PointItem from the parcel and builds PointItem arrays.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvavan.superrecorder.helper.data.PointItem;

/** Parcel creators of the shrunk build, picked by kind. Kind 3: a recording's mark (PointItem). */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 3:
                return new PointItem(source);
            default:
                return null;
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new PointItem[size];
            // Other kinds still get a plain Object array of the requested size, so newArray never
            // returns null.
            default:
                return new Object[size];
        }
    }
}
