/*
 * Parcelable pair of a time in milliseconds and an optional label, written to and read from a
 * parcel in the same order, timeMs then label.
 */
package com.solvavan.superrecorder.helper.data;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public class PointItem implements Parcelable {

    public PointItem(long timeMs, String label) {
        this.timeMs = timeMs;
        this.label = label;
    }

    public long timeMs;
    public String label;

    public final String getLabel() {
        // A null label reads as an empty string, so callers need no null check, while the field
        // itself may stay null.
        return label == null ? "" : label;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timeMs);
        dest.writeString(this.label);
    }

    /**
     * Must read in the same order writeToParcel writes, or the values land in the wrong fields.
     */
    public PointItem(Parcel in) {
        this.timeMs = in.readLong();
        this.label = in.readString();
    }

    public static final Creator<PointItem> CREATOR = new ParcelCreator(3);
}
