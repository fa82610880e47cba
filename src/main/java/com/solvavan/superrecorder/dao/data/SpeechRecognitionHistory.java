package com.solvavan.superrecorder.dao.data;

/**
 * One recognition session of an online order: when it started and how long it ran, both in
 * seconds. id is 0 until the row is inserted.
 */
public class SpeechRecognitionHistory {
    private int id;

    private String oid;

    private long start;

    private long duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
