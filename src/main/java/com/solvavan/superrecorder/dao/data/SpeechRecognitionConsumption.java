/*
 * Holds one consumption record, keyed by a string id, with an oid and four long counters. start,
 * end, total and consumption all start at 0, and none is computed from the others. A caller that
 * changes start or end must set total or consumption itself.
 */
package com.solvavan.superrecorder.dao.data;

import androidx.annotation.NonNull;

public class SpeechRecognitionConsumption {

    @NonNull
    private String id;

    private String oid;
    private long start;
    private long end;
    private long total;
    private long consumption;

    public SpeechRecognitionConsumption(@NonNull String id, String oid){
        this.id = id;
        this.oid = oid;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getConsumption() {
        return consumption;
    }

    public void setConsumption(long consumption) {
        this.consumption = consumption;
    }
}
