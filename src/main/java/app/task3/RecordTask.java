/*
 * One recording task with its source files and per-file records. The first constructor restores a
 * task from stored fields and two length-prefixed strings. The second builds a fresh task from a
 * sorted name-to-path map. serialize writes the records back in the same length-prefixed form.
 */
package app.task3;

import android.text.TextUtils;

import app.stt.TaskTiming;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;

public final class RecordTask {
    public final String taskId;
    public final String key;
    public final String filePath;
    public final String thumbPath;
    public final String subtitle;
    public final int maxWidth;
    public final int maxCount;
    public final long createTime;
    /**
     * SourceFile entries.
     */
    public final ArrayList files;
    /**
     * TaskRecord entries, the only list that serialize writes out.
     */
    public final ArrayList records;
    public int state;
    public int retryCount;
    public String title;
    public int count;
    public TaskTiming listener;

    public RecordTask(String taskId, String key, int state, int retryCount, String sourcesData, String recordsData, String filePath, String title, String thumbPath, String subtitle, int maxWidth, int maxCount, int count, long createTime) {
        this.taskId = taskId;
        this.key = key;
        this.state = state;
        this.retryCount = retryCount;
        this.filePath = filePath;
        this.title = title;
        this.thumbPath = thumbPath;
        this.subtitle = subtitle;
        this.maxWidth = maxWidth;
        this.maxCount = maxCount;
        this.count = count;
        this.createTime = createTime;
        // each stored entry is preceded by its length as six digits
        ArrayList list = new ArrayList();
        int offset = 0;
        if (!TextUtils.isEmpty(sourcesData)) {
            while (true) {
                int start = offset + 6;
                // Stops once fewer than six characters remain for a length prefix.
                if (start > sourcesData.length()) {
                    break;
                }
                try {
                    // Example: "000006a,f,/p" gives length 6 and entry "a,f,/p". That yields name
                    // "a", fingerprint "f" and path "/p", then offset 12 ends the loop. A bad
                    // prefix or a length past the end throws, ending parsing but keeping the
                    // entries already read.
                    int length = Integer.parseInt(sourcesData.substring(offset, start));
                    String entry = sourcesData.substring(start, start + length);
                    SourceFile sourceFile = null;
                    if (!TextUtils.isEmpty(entry)) {
                        int comma = entry.indexOf(",", 0);
                        // An entry with fewer than two commas is skipped, but offset still
                        // advances past it. The path keeps any later commas.
                        if (comma != -1) {
                            String name = entry.substring(0, comma);
                            int fingerprintStart = comma + 1;
                            comma = entry.indexOf(",", fingerprintStart);
                            if (comma != -1) {
                                String fingerprint = entry.substring(fingerprintStart, comma);
                                int pathStart = comma + 1;
                                sourceFile = new SourceFile(name, fingerprint, entry.substring(pathStart));
                            }
                        }
                    }
                    if (sourceFile != null) {
                        list.add(sourceFile);
                    }
                    offset = start + length;
                } catch (Exception e) {
                    break;
                }
            }
        }
        this.files = list;
        offset = 0;
        list = new ArrayList();
        if (!TextUtils.isEmpty(recordsData)) {
            while (true) {
                int start = offset + 6;
                if (start > recordsData.length()) {
                    break;
                }
                try {
                    int length = Integer.parseInt(recordsData.substring(offset, start));
                    // TaskRecord.parse returns null for malformed text, and such records are
                    // skipped. A non-numeric index throws and stops the loop.
                    TaskRecord taskRecord = TaskRecord.parse(recordsData.substring(start, start + length));
                    if (taskRecord != null) {
                        list.add(taskRecord);
                    }
                    offset = start + length;
                } catch (Exception e2) {
                    break;
                }
            }
        }
        this.records = list;
    }

    public RecordTask(String taskId, TreeMap sources, String filePath, String title, String thumbPath, String subtitle, long createTime) {
        this.taskId = taskId;
        this.key = "t10";
        this.state = 256;
        this.retryCount = 0;
        this.filePath = filePath;
        this.title = title;
        this.thumbPath = thumbPath;
        this.subtitle = subtitle;
        this.maxWidth = 1280;
        this.maxCount = 1;
        this.count = 0;
        this.createTime = createTime;
        this.files = new ArrayList();
        this.records = new ArrayList();
        // Iterates in the TreeMap's sorted key order. Keys with a null or empty path are dropped.
        // Each kept key adds a SourceFile fingerprinted from the file on disk, plus a TaskRecord
        // with index 0.
        for (String key : (Set<String>) sources.keySet()) {
            String path = (String) sources.get(key);
            if (!TextUtils.isEmpty(path)) {
                this.files.add(new SourceFile(key, path));
                this.records.add(new TaskRecord(0, key, path));
            }
        }
    }

    public String serialize() {
        Iterable<TaskRecord> entries = this.records;
        String recordsData = "";
        for (TaskRecord record : entries) {
            String text = record.toString();
            // Each record is prefixed by its length, zero-padded to six digits. Example: "0,a,,/p"
            // has length 7 and becomes "0000070,a,,/p", which the first constructor reads back.
            recordsData = recordsData + String.format("%06d", new Object[]{Integer.valueOf(text.length())}) + text;
        }
        return recordsData;
    }
}
