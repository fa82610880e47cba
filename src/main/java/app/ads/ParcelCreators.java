/*
 * Rebuilds several Parcelable types from a Parcel, choosing the type by an integer fixed at
 * construction. Type 0 reads the safe-parcel layout, types 1 to 3 use media3 types or their
 * creators, and type 4 and the default read fields one by one. newArray uses the same mapping, so
 * a creator built with one type always produces and stores the same class.
 */
package app.ads;

import dramerex.nd0;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.exoplayer.scheduler.Requirements;
import androidx.media3.extractor.metadata.icy.IcyInfo;
import androidx.media3.extractor.metadata.scte35.PrivateCommand;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.welnedor.feedbacklib.data.Conversation;
import com.solvavan.superrecorder.helper.data.SourceItem;

/** Parcelable creator for several parcelable types, selected by type. */
public final class ParcelCreators implements Parcelable.Creator {

    public final int type;

    public ParcelCreators(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // validateObjectHeader returns the parcel position where this object ends, and the
                // loop below must stop exactly there.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String str = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    // Only field id 1 is kept, as the string. Every other field is skipped by its
                    // declared length. If field 1 appears twice the last one wins, and if it is
                    // missing the value stays null.
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        str = SafeParcelReader.createString(parcel, readHeader);
                    }
                }
                // Throws when the reads overshot the end recorded in the header, which catches a
                // malformed or mismatched parcel.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new nd0(str);
            case 1:
                return new Requirements(parcel.readInt());
            case 2:
                return IcyInfo.CREATOR.createFromParcel(parcel);
            case 3:
                return PrivateCommand.CREATOR.createFromParcel(parcel);
            case 4:
                // The reads must keep the exact order and types in which the fields were written:
                // string, string, long, int.
                Conversation conversation = new Conversation();
                conversation.title = parcel.readString();
                conversation.lastMessage = parcel.readString();
                conversation.timestamp = parcel.readLong();
                conversation.unreadCount = parcel.readInt();
                return conversation;
            default:
                // Any type other than 0 to 4 lands here. It reads string, string, long, long,
                // which must mirror the writing order.
                SourceItem sourceItem = new SourceItem();
                sourceItem.path = parcel.readString();
                sourceItem.title = parcel.readString();
                sourceItem.duration = parcel.readLong();
                sourceItem.size = parcel.readLong();
                return sourceItem;
        }
    }

    @Override
    public Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new nd0[i];
            case 1:
                return new Requirements[i];
            case 2:
                return new IcyInfo[i];
            case 3:
                return new PrivateCommand[i];
            case 4:
                return new Conversation[i];
            default:
                return new SourceItem[i];
        }
    }
}
