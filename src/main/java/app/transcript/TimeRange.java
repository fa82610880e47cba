package app.transcript;

import com.solvavan.superrecorder.helper.stt.bean.ResultData;

import java.util.ArrayList;

/** A span of speech in milliseconds and the results it holds. */
public final class TimeRange {
    public int start;
    public int end;
    public final ArrayList<ResultData> items = new ArrayList<>();

    public TimeRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
