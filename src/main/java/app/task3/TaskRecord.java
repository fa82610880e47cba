/*
 * One per-file record of a task, stored as index, label, extra and path joined by commas. parse
 * reverses toString, and RecordTask uses both for its length-prefixed storage.
 */
package app.task3;

import android.text.TextUtils;

public final class TaskRecord {
    public int index;
    public String path;
    public String label;
    public String extra;

    public TaskRecord(int index, String label, String path) {
        this.index = index;
        this.label = label;
        this.extra = "";
        this.path = path;
    }

    /**
     * Splits on the first three commas only, so the path may contain commas but label and extra
     * may not. Example: "2,b,x,/a,b" gives index 2, label "b", extra "x" and path "/a,b". Null,
     * empty or fewer-than-three-comma input returns null. A non-numeric index throws
     * NumberFormatException.
     */
    public static TaskRecord parse(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        int end = input.indexOf(",", 0);
        if (end == -1) {
            return null;
        }
        int index = Integer.parseInt(input.substring(0, end));
        end = end + 1;
        int end2 = input.indexOf(",", end);
        if (end2 == -1) {
            return null;
        }
        String label = input.substring(end, end2);
        end2 = end2 + 1;
        end = input.indexOf(",", end2);
        if (end == -1) {
            return null;
        }
        String extra = input.substring(end2, end);
        end2 = end + 1;
        TaskRecord record = new TaskRecord();
        record.index = index;
        record.label = label;
        record.extra = extra;
        record.path = input.substring(end2);
        return record;
    }

    @Override
    public String toString() {
        return index + "," + label + "," + extra + "," + path;
    }

    public TaskRecord() {
    }
}
