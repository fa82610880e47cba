package com.welnedor.feedbacklib.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.ParcelCreators;

/**
 * One feedback conversation as the server lists it. The callbacks build it from (id, category,
 * update time, last reply), which land in title, unreadCount, timestamp and lastMessage; only these
 * four travel in the parcel.
 */
public class Conversation implements Parcelable {
    public static final Parcelable.Creator<Conversation> CREATOR = new ParcelCreators(4);

    public String title;

    public String lastMessage;

    public long timestamp;

    public int unreadCount;

    public Conversation() {
    }

    public Conversation(String id, int category, long time, String lastReply) {
        this.title = id;
        this.unreadCount = category;
        this.timestamp = time;
        this.lastMessage = lastReply;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Same order as ParcelCreators reads it: title, lastMessage, timestamp, unreadCount. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(lastMessage);
        dest.writeLong(timestamp);
        dest.writeInt(unreadCount);
    }
}
