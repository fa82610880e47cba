/*
 * Parcelable holder of an Android resource id that can convert the id into an android.resource
 * URI.
 */
package com.melmetix.ad.reserve;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import util.ActiveContext;

public class BaseAd$Image implements Parcelable {
    /**
     * A round trip through a Parcel depends on this creator reading back the single int that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<BaseAd$Image> CREATOR = new ActiveContext(3);
    public int resourceId;

    public BaseAd$Image(int i) {
        this.resourceId = i;
    }

    public final Uri getResourceUri(Context context) {
        int i = this.resourceId;
        // A value of -1 marks that there is no resource, and the method returns null.
        if (i == -1) {
            return null;
        }
        String packageName = context.getApplicationContext().getPackageName();
        StringBuilder sb = new StringBuilder("android.resource://");
        sb.append(packageName);
        sb.append("/");
        sb.append(i);
        return Uri.parse(sb.toString());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resourceId);
    }

    /**
     * The no-arg constructor leaves resourceId at 0, not -1, so getResourceUri still builds a URI
     * from it.
     */
    public BaseAd$Image() {
    }
}
