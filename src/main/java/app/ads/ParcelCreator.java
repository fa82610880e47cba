/*
 * One Parcelable.Creator serves six types, chosen by kind: 0 ua2, 1 StreamKey, 2 EventMessage, 3
 * TextInformationFrame, 4 ParcelImpl, and any other kind WrappedParcelable. newArray and
 * createFromParcel switch on the same kind, so the arrays and the instances they produce share a
 * type. Most kinds delegate to the type's Parcel constructor, while kind 0 decodes a SafeParcel
 * field stream and kind 3 reads its fields in a fixed order.
 */
package app.ads;

import dramerex.ua2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.StreamKey;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.versionedparcelable.ParcelImpl;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.common.collect.ImmutableList;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ua2[i];
            case 1:
                return new StreamKey[i];
            case 2:
                return new EventMessage[i];
            case 3:
                return new TextInformationFrame[i];
            case 4:
                return new ParcelImpl[i];
            default:
                return new WrappedParcelable[i];
        }
    }

    public ParcelCreator(int i) {
        this.kind = i;
    }

    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                int i = 0;
                int i2 = 0;
                int i3 = 0;
                String str = null;
                String str2 = null;
                // validateObjectHeader returns the object's end position. Fields are read until
                // dataPosition reaches it, in any order, and unknown ids are skipped so that extra
                // fields do not stop decoding.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    // Field ids map to constructor arguments out of order: id 1 gives the first
                    // int, id 2 the second and id 5 the third, while ids 3 and 4 give the two
                    // strings. Absent fields keep 0 or null.
                    if (fieldId == 1) {
                        i3 = SafeParcelReader.readInt(parcel, readHeader);
                    } else if (fieldId == 2) {
                        i2 = SafeParcelReader.readInt(parcel, readHeader);
                    } else if (fieldId == 3) {
                        str = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId == 4) {
                        str2 = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        i = SafeParcelReader.readInt(parcel, readHeader);
                    }
                }
                // Throws if the read position does not end exactly at the object's end.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new ua2(i3, i2, i, str, str2);
            case 1:
                return new StreamKey(parcel);
            case 2:
                return new EventMessage(parcel);
            case 3:
                // Reads the first string, the second string and the string array in this exact
                // order. The getClass calls make a null first string or a null array fail with
                // NullPointerException; the second string is not checked and may be null.
                String readString2 = parcel.readString();
                readString2.getClass();
                String readString3 = parcel.readString();
                Object createStringArray = parcel.createStringArray();
                createStringArray.getClass();
                return new TextInformationFrame(readString2, readString3, ImmutableList.copyOf((String[]) createStringArray));
            case 4:
                return new ParcelImpl(parcel);
            default:
                return new WrappedParcelable(parcel);
        }
    }
}
