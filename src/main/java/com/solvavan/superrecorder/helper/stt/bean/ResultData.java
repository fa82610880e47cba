/*
 * Parcelable transcription result holding a kind byte, text, an optional label, start and end
 * times in ms and a slice range. parse reads a comma-separated header of two, three or four
 * fields, a colon, then the text, and serialize writes the four-field header. Output parses back
 * when the label has no comma or colon and the text is not empty. The slice fields travel only
 * through the parcel, never through the text form.
 */
package com.solvavan.superrecorder.helper.stt.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import stt.ResultDataCreator;

public class ResultData implements Parcelable {

    public byte kind;
    public String text;
    public String label;
    public int startMs;
    public int endMs;
    public int sliceStart;
    public int sliceEnd;

    public ResultData() {
        kind = 0;
    }

    public ResultData(int i) {}

    public static ResultData createTimed(int startMs, int endMs, int volume) {
        ResultData data = new ResultData();
        // For example createTimed(100, 200, 42) gives kind 19, times 100 to 200 and text "42",
        // with label null and slice fields 0.
        data.kind = 19;
        data.startMs = startMs;
        data.endMs = endMs;
        data.text = Integer.toString(volume);
        return data;
    }

    public static ResultData parse(String taggedText) {
        if (TextUtils.isEmpty(taggedText)) {
            return null;
        }
        // Only the first colon splits header from text, so "1,0,500:a:b" gives text "a:b". A
        // missing colon, or one at the very end, returns null, so empty text never parses.
        int pos = taggedText.indexOf(":");
        if (pos == -1 || pos == taggedText.length() - 1) {
            return null;
        }
        byte kind;
        int startMs;
        int endMs;
        String label = null;
        String tags = taggedText.substring(0, pos);
        String[] ss = tags.split(",");
        // With no kind given it defaults to 18, for example "0,1500:hi" gives kind 18, 0 to 1500
        // ms, text hi.
        if (ss.length == 2) {   // START_MS,END_MS
            try {
                startMs = Integer.parseInt(ss[0]);
                endMs = Integer.parseInt(ss[1]);
                kind = 18;
            } catch (Exception e) {
                return null;
            }
        } else if (ss.length == 3) {    // KIND,START_MS,END_MS
            try {
                // Byte.parseByte limits kind to -128..127. Any out-of-range or non-numeric field
                // makes the whole parse return null.
                kind = Byte.parseByte(ss[0]);
                startMs = Integer.parseInt(ss[1]);
                endMs = Integer.parseInt(ss[2]);
            } catch (Exception e) {
                return null;
            }
        } else if (ss.length == 4) {    // KIND,START_MS,END_MS,LABEL
            try {
                kind = Byte.parseByte(ss[0]);
                startMs = Integer.parseInt(ss[1]);
                endMs = Integer.parseInt(ss[2]);
                if (!ss[3].isEmpty()) {
                    label = ss[3];
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
        ResultData data = new ResultData();
        data.kind = kind;
        data.text = taggedText.substring(pos + 1);
        data.startMs = startMs;
        data.endMs = endMs;
        data.label = label;
        return data;
    }

    public final void copyFrom(ResultData r) {
        // A null source resets text to "" and all times and slices to 0 but leaves kind as it was.
        if (r == null) {
            this.label = null;
            this.text = "";
            this.startMs = 0;
            this.endMs = 0;
            this.sliceStart = 0;
            this.sliceEnd = 0;
        } else {
            this.kind = r.kind;
            this.text = r.text;
            this.label = r.label;
            this.startMs = r.startMs;
            this.endMs = r.endMs;
            this.sliceStart = r.sliceStart;
            this.sliceEnd = r.sliceEnd;
        }
    }

    /** 序列化为带 kind/时间的标签文本：KIND,START_MS,END_MS,LABEL:TEXT（parse 的反函数，对称）。 */
    public final String serialize() {
        // For example kind 18, 0 to 1500 ms, no label and text hi give "18,0,1500,:hi", which
        // parse reads back as three fields with label null.
        return kind + "," + startMs + "," + endMs + "," + (label != null ? label : "") + ":" + text;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Whatever reads this parcel must take the seven fields in exactly this order.
        dest.writeByte(this.kind);
        dest.writeInt(this.startMs);
        dest.writeInt(this.endMs);
        dest.writeInt(this.sliceStart);
        dest.writeInt(this.sliceEnd);
        dest.writeString(this.label);
        dest.writeString(this.text);
    }

    public static final Parcelable.Creator<ResultData> CREATOR = new ResultDataCreator();
}
