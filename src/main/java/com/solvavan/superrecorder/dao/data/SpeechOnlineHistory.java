/*
 * Holds one record of an online speech-recognition order as fields of IDs, a status, a file flag,
 * a start and a duration. The constructor takes every field but id, in declaration order. Plain
 * snake_case getters and setters then read or replace each value unchanged. No field is computed
 * from another.
 */
package com.solvavan.superrecorder.dao.data;

public class SpeechOnlineHistory {
    /**
     * Not set by the constructor, so it is 0 until setId is called.
     */
    private long id;

    private String open_id;

    private String order_id;

    private String device_id;

    private String consume_id;

    private String pack_id;

    /**
     * status and file_record are stored as given; no range is enforced here.
     */
    private int status;

    private int file_record;

    /**
     * start and duration are kept separately; nothing checks that duration is non-negative or
     * derives an end time from them.
     */
    private long start;

    private long duration;

    /**
     * Five String parameters come first, so swapping two of them, such as order_id and consume_id,
     * still compiles; each call site must follow this exact order.
     */
    public SpeechOnlineHistory(String open_id, String order_id, String device_id, String consume_id, String pack_id, int status, int file_record, long start, long duration) {
        this.open_id = open_id;
        this.order_id = order_id;
        this.device_id = device_id;
        this.consume_id = consume_id;
        this.pack_id = pack_id;
        this.status = status;
        this.file_record = file_record;
        this.start = start;
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getConsume_id() {
        return consume_id;
    }

    public void setConsume_id(String consume_id) {
        this.consume_id = consume_id;
    }

    public String getPack_id() {
        return pack_id;
    }

    public void setPack_id(String pack_id) {
        this.pack_id = pack_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFile_record() {
        return file_record;
    }

    public void setFile_record(int file_record) {
        this.file_record = file_record;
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
