package com.solvavan.superrecorder.helper.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.ParcelCreators;
import app.audio2.PlayableSource;

/**
 * One media file picked or listed for playing, editing or sharing. Passed between screens in
 * intents ("k_data"); only path, title, duration and size travel in the parcel.
 */
public class SourceItem implements Parcelable, PlayableSource {
    public static final Parcelable.Creator<SourceItem> CREATOR = new ParcelCreators(5);

    public String path;

    /** The path the item was made from (e.g. before a conversion), or null. */
    public String originalPath;

    public String title;

    public String name;

    /** MediaStore id, as text. */
    public String mediaId;

    public long duration;

    public long size;

    /** Start and end of the part to use, in milliseconds. */
    public long startTime;

    public long endTime;

    @Override
    public int describeContents() {
        return 0;
    }

    /** Same order as ParcelCreators reads it: path, title, duration, size. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(title);
        dest.writeLong(duration);
        dest.writeLong(size);
    }
}
