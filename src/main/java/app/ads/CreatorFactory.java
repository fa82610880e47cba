/*
 * Parcelable creator that serves two types chosen by kind. Kind 0 decodes a safe-parcel object
 * carrying an int and two strings into a jp0, and every other kind builds a PrivFrame straight
 * from the parcel. newArray makes an array of the matching type, so the two methods stay paired.
 */
package app.ads;

import dramerex.jp0;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.id3.PrivFrame;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // validateObjectHeader returns the position where this object's fields end, and
                // the loop reads field headers until the read position reaches it.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        first = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        second = SafeParcelReader.createString(parcel, header);
                    } else {
                        // Skipping unknown ids keeps the loop aligned on the next header, so a
                        // parcel carrying extra fields still decodes.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // A field that is absent from the parcel keeps its default, 0 for the code and
                // null for either string.
                return new jp0(code, first, second);
            default:
                return new PrivFrame(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new jp0[i];
            default:
                return new PrivFrame[i];
        }
    }
}
