package com.melmetix.ad.reserve;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app's own (reserve) ads: what every one of them shows. Image is the class the first commit
 * holds as BaseAd$Image.java (the same binary name), built here as the nested class its callers name.
 */
public abstract class BaseAd {
    /** A picture of an ad, held as a drawable resource of the app. */
    public static class Image implements Parcelable {
        public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel parcel) {
                return new Image(parcel.readInt());
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
        public int resourceId;

        public Image(int i) {
            this.resourceId = i;
        }

        /**
         * This constructor leaves resourceId at 0, not -1, so getResourceUri still builds a URI.
         */
        public Image() {
        }

        public final Uri getResourceUri(Context context) {
            int i = this.resourceId;
            if (i == -1) {
                return null;
            }
            String packageName = context.getApplicationContext().getPackageName();
            return Uri.parse("android.resource://" + packageName + "/" + i);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.resourceId);
        }
    }
}
