/*
 * Parcelable creator for two types: kind 0 defers to GeobFrame's own CREATOR, and any other kind
 * constructs an AdBody directly from the parcel.
 */
package app.codec.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.id3.GeobFrame;

import com.melmetix.ad.reserve.AdBody;

public final class GeobAdCreator implements Parcelable.Creator {
    public final int kind;
    public GeobAdCreator(int kind) { this.kind = kind; }
    @Override public Object createFromParcel(Parcel in) { switch (kind) { case 0 -> { return GeobFrame.CREATOR.createFromParcel(in); } default -> { return new AdBody(in); } } }
    /**
     * The array element type follows the same kind test as createFromParcel.
     */
    @Override public Object[] newArray(int size) { switch (kind) { case 0 -> { return new GeobFrame[size]; } default -> { return new AdBody[size]; } } }
}
