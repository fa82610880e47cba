package creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.welnedor.push.data.PushMessage;

/**
 * Parcelable creator of the shrunk build, built as new EcdsFilterConfigBuilder(kind). Kind 1 (the
 * only one built) restores a PushMessage in the order PushMessage.writeToParcel writes it.
 */
public final class EcdsFilterConfigBuilder implements Parcelable.Creator<PushMessage> {
    public final int kind;

    public EcdsFilterConfigBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public PushMessage createFromParcel(Parcel parcel) {
        PushMessage message = new PushMessage();
        message.pushType = parcel.readInt();
        message.message = parcel.readString();
        message.silent = parcel.readByte() != 0;
        message.priority = parcel.readInt();
        return message;
    }

    @Override
    public PushMessage[] newArray(int size) {
        return new PushMessage[size];
    }
}
