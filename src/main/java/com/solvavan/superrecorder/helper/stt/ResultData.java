package com.solvavan.superrecorder.helper.stt;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 *  识别结果，编码格式为 "开始,结束:文本"
 */
public class ResultData implements Parcelable {
    public boolean valid;
    public String text;
    public int startTime;
    public int endTime;

    /**
     * Splits at the first colon only, so the text may itself hold colons: "120,3400:a:b" gives
     * start 120, end 3400 and text "a:b". Returns null for empty input, no colon, empty text,
     * anything but two comma-separated times, or times that fail integer parsing.
     */
    public static ResultData parse(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        int index = data.indexOf(":");
        if (index == -1 || index == data.length() - 1) {
            return null;
        }

        String tsStr = data.substring(0, index);
        String[] tss = tsStr.split(",");
        if (tss.length != 2) {
            return null;
        }
        try {
            int ts1 = Integer.parseInt(tss[0]);
            int ts2 = Integer.parseInt(tss[1]);
            ResultData rd = new ResultData();
            // Only objects built here start as valid; the no-argument constructor leaves valid
            // false.
            rd.valid = true;
            rd.text = data.substring(index + 1);
            rd.startTime = ts1;
            rd.endTime = ts2;
            return rd;
        } catch (Exception e) {
            return null;
        }
    }

    public ResultData() {
    }

    public void copyFrom(ResultData src) {
        // A null source clears the text and the times but keeps the current valid flag.
        if (src == null) {
            text = "";
            startTime = 0;
            endTime = 0;
            return;
        }
        valid = src.valid;
        text = src.text;
        startTime = src.startTime;
        endTime = src.endTime;
    }

    /**
     * Gives the form that parse reads back; an empty text would make parse return null.
     */
    public String toEncodedString() {
        return startTime + "," + endTime + ":" + text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match the reads in the Parcel constructor exactly.
        dest.writeByte((byte) (this.valid ? 1 : 0));
        dest.writeString(this.text);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
    }

    public static final Creator<ResultData> CREATOR = new Creator<ResultData>() {
        @Override
        public ResultData createFromParcel(Parcel source) {
            return new ResultData(source);
        }

        @Override
        public ResultData[] newArray(int size) {
            return new ResultData[size];
        }
    };

    public ResultData(Parcel in) {
        // Any nonzero byte reads as true.
        this.valid = in.readByte() != 0;
        this.text = in.readString();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
    }
}
