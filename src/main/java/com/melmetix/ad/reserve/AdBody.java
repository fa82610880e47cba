/*
 * Holds one reserve ad and moves it across a Parcel, with each picture reduced to its resource id.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, so the
 * two must change together. CREATOR is a GeobAdCreator of kind 1.
 */
package com.melmetix.ad.reserve;

import android.os.Parcel;
import android.os.Parcelable;

import app.codec.adapters.GeobAdCreator;

/**
 * One reserve ad: type 1 promotes the app named by target (a package), type 2 opens the in-app
 * link in target. alwaysShow keeps it in rotation even when its app is installed.
 */
public final class AdBody extends BaseAd implements Parcelable {
    public static final Parcelable.Creator<AdBody> CREATOR = new GeobAdCreator(1);

    public final String title;
    public final String description;
    public final int type;
    public final String target;
    public final String actionText;
    public final Image icon;
    public final Image[] images;
    public final boolean alwaysShow;

    public AdBody(String title, String description, int type, String target, String actionText, Image icon,
            Image[] images, boolean alwaysShow) {
        this.title = title;
        this.description = description;
        this.type = type;
        this.target = target;
        this.actionText = actionText;
        this.icon = icon;
        this.images = images;
        this.alwaysShow = alwaysShow;
    }

    public AdBody(Parcel in) {
        title = in.readString();
        description = in.readString();
        type = in.readInt();
        target = in.readString();
        actionText = in.readString();
        int iconId = in.readInt();
        // An id of 0 stands for no icon, since writeToParcel writes 0 for a null icon.
        icon = iconId == 0 ? null : new Image(iconId);
        // A null array written by writeToParcel comes back null; otherwise each id is wrapped in a
        // new Image in order, so ids 7 and 9 give two images.
        int[] imageIds = in.createIntArray();
        if (imageIds == null) {
            images = null;
        } else {
            images = new Image[imageIds.length];
            for (int i = 0; i < imageIds.length; i++) images[i] = new Image(imageIds[i]);
        }
        // The flag travels as an int, and any nonzero value reads as true.
        alwaysShow = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(description);
        out.writeInt(type);
        out.writeString(target);
        out.writeString(actionText);
        out.writeInt(icon == null ? 0 : icon.resourceId);
        int[] imageIds = null;
        if (images != null) {
            imageIds = new int[images.length];
            for (int i = 0; i < images.length; i++) imageIds[i] = images[i].resourceId;
        }
        out.writeIntArray(imageIds);
        out.writeInt(alwaysShow ? 1 : 0);
    }
}
