/*
 * Rebuilds a ResultData from a parcel by reading its fields one by one, and makes typed arrays for
 * the parcelable framework.
 */
package stt;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvavan.superrecorder.helper.stt.bean.ResultData;

/** Reads a transcript row back in the order ResultData.writeToParcel writes it. */
public final class ResultDataCreator implements Parcelable.Creator<ResultData> {
    @Override
    public ResultData createFromParcel(Parcel source) {
        ResultData data = new ResultData();
        // Reads must follow the write order exactly; swapping any two shifts every later field.
        data.kind = source.readByte();
        data.startMs = source.readInt();
        data.endMs = source.readInt();
        data.sliceStart = source.readInt();
        data.sliceEnd = source.readInt();
        data.label = source.readString();
        data.text = source.readString();
        return data;
    }

    @Override
    public ResultData[] newArray(int size) {
        return new ResultData[size];
    }
}
