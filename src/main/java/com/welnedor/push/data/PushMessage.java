/*
 * Parcelable push payload of type, text, silent flag and priority. writeToParcel writes them in
 * that order as int, string, byte (1 or 0) and int, and the data map is not written.
 */
package com.welnedor.push.data;

import android.os.Parcel;
import android.os.Parcelable;

import creator.EcdsFilterConfigBuilder;

import java.util.Map;

public class PushMessage implements Parcelable {

    public static final Parcelable.Creator<PushMessage> CREATOR = new EcdsFilterConfigBuilder(1);


    public int pushType;
    public String message;
    public boolean silent;
    public int priority;

    public Map data;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        parcel.writeInt(pushType);
        parcel.writeString(message);
        parcel.writeByte((byte) (silent ? 1 : 0));
        parcel.writeInt(priority);
    }
}
